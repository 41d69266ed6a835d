/*
 * Holds one area record that Gson decodes from JSON: numeric kota, kecamatan and kelurahan codes,
 * their names, and a centroid string. @SerializedName binds each field to its snake_case JSON key.
 * The getters and setters read and replace values with no checks, so any field can be null.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class TicketMapKelurahanProposal {
    /**
     * The codes are BigInteger, so a JSON number of any length decodes without overflow. A key
     * missing from the reply leaves the field null, and callers must handle that before doing
     * arithmetic.
     */
    @SerializedName("kode_kota")
    @Expose
    private BigInteger kodeKota;
    @SerializedName("kode_kecamatan")
    @Expose
    private BigInteger kodeKecamatan;
    @SerializedName("kode_kelurahan")
    @Expose
    private BigInteger kodeKelurahan;
    @SerializedName("nama_kota")
    @Expose
    private String namaKota;
    @SerializedName("nama_kecamatan")
    @Expose
    private String namaKecamatan;
    @SerializedName("nama_kelurahan")
    @Expose
    private String namaKelurahan;
    /**
     * Kept as the raw JSON string; nothing here parses, splits or validates it into coordinates.
     */
    @SerializedName("centroid")
    @Expose
    private String centroid;

    public BigInteger getKodeKota() {
        return kodeKota;
    }

    public void setKodeKota(BigInteger kodeKota) {
        this.kodeKota = kodeKota;
    }

    public BigInteger getKodeKecamatan() {
        return kodeKecamatan;
    }

    public void setKodeKecamatan(BigInteger kodeKecamatan) {
        this.kodeKecamatan = kodeKecamatan;
    }

    public BigInteger getKodeKelurahan() {
        return kodeKelurahan;
    }

    public void setKodeKelurahan(BigInteger kodeKelurahan) {
        this.kodeKelurahan = kodeKelurahan;
    }

    public String getNamaKota() {
        return namaKota;
    }

    public void setNamaKota(String namaKota) {
        this.namaKota = namaKota;
    }

    public String getNamaKecamatan() {
        return namaKecamatan;
    }

    public void setNamaKecamatan(String namaKecamatan) {
        this.namaKecamatan = namaKecamatan;
    }

    public String getNamaKelurahan() {
        return namaKelurahan;
    }

    public void setNamaKelurahan(String namaKelurahan) {
        this.namaKelurahan = namaKelurahan;
    }

    public String getCentroid() {
        return centroid;
    }

    public void setCentroid(String centroid) {
        this.centroid = centroid;
    }
}
