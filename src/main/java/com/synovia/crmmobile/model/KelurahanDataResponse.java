/*
 * Maps one kelurahan record from JSON through Gson, keeping its code and name as strings and its
 * id_skpd as an Integer; the accessors only read and write the fields.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KelurahanDataResponse {

    @SerializedName("kode_kelurahan")
    @Expose
    private String kodeKelurahan;
    /**
     * Boxed, so a missing id_skpd reads back as null rather than 0.
     */
    @SerializedName("id_skpd")
    @Expose
    private Integer idSkpd;
    @SerializedName("nama_kelurahan")
    @Expose
    private String namaKelurahan;

    public String getKodeKelurahan() {
        return kodeKelurahan;
    }

    public void setKodeKelurahan(String kodeKelurahan) {
        this.kodeKelurahan = kodeKelurahan;
    }

    public Integer getIdSkpd() {
        return idSkpd;
    }

    public void setIdSkpd(Integer idSkpd) {
        this.idSkpd = idSkpd;
    }

    public String getNamaKelurahan() {
        return namaKelurahan;
    }

    public void setNamaKelurahan(String namaKelurahan) {
        this.namaKelurahan = namaKelurahan;
    }

}
