package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ticket part of a ticket detail: the history row plus what the ticket proposed and the
 * answer to it.
 */
public class DetailTicketTicketResponse extends HistoryTicketDataResponse {

    /**
     * Proposed kelurahan.
     */
    @SerializedName("nama_kelurahan")
    @Expose
    private String namaKelurahan;
    /**
     * Gson fills the inherited history fields from the same object. Each string here is null when
     * its key is absent.
     */
    @SerializedName("nama_skpd_awal")
    @Expose
    private String namaSkpdAwal;
    @SerializedName("nama_skpd_usulan")
    @Expose
    private String namaSkpdUsulan;
    /**
     * The answer to what the ticket proposed.
     */
    @SerializedName("approval_notes")
    @Expose
    private String approvalNotes;

    public String getNamaKelurahan() {
        return namaKelurahan;
    }

    public String getNamaSkpdAwal() {
        return namaSkpdAwal;
    }

    public String getNamaSkpdUsulan() {
        return namaSkpdUsulan;
    }

    public String getApprovalNotes() {
        return approvalNotes;
    }

}
