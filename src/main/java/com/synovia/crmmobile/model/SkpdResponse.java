/*
 * Maps one SKPD record from JSON through Gson: an Integer id, its name and code, the kelurahan
 * code and the kelurahan, kecamatan and city names, plus unit, group and wilayah ids. Getters and
 * setters only copy values in and out of the fields, and the field set matches
 * ListSkpdKoordinasiDataResponse except that class's extra id_skpd.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SkpdResponse {

    /**
     * Boxed, so a record without id reads back as null; unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("skpd_name")
    @Expose
    private String skpdName;

    @SerializedName("skpd_code")
    @Expose
    private String skpdCode;
    @SerializedName("kode_kelurahan")
    @Expose
    private String kode_kelurahan;

    @SerializedName("nama_kelurahan")
    @Expose
    private String nama_kelurahan;

    @SerializedName("nama_kecamatan")
    @Expose
    private String nama_kecamatan;

    @SerializedName("nama_kota")
    @Expose
    private String nama_kota;

    /**
     * id_unit and id_wilayah stay strings but id_group is an Integer, so the three ids can't be
     * handled with one type.
     */
    @SerializedName("id_unit")
    @Expose
    private String idUnit;
    @SerializedName("id_group")
    @Expose
    private Integer idGroup;
    @SerializedName("id_wilayah")
    @Expose
    private String idWilayah;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSkpdCode() {
        return skpdCode;
    }

    public void setSkpdCode(String skpdCode) {
        this.skpdCode = skpdCode;
    }

    public String getSkpdName() {
        return skpdName;
    }

    public void setSkpdName(String skpdName) {
        this.skpdName = skpdName;
    }

    public String getKodeKelurahan() {
        return kode_kelurahan;
    }

    public void setKodeKelurahan(String kode_kelurahan) {
        this.kode_kelurahan = kode_kelurahan;
    }

    public String getNamaKelurahan() {
        return nama_kelurahan;
    }

    public void setNamaKelurahan(String nama_kelurahan) {
        this.nama_kelurahan = nama_kelurahan;
    }

    public String getNamaKecamatan() {
        return nama_kecamatan;
    }

    public void setNamaKecamatan(String nama_kecamatan) {
        this.nama_kecamatan = nama_kecamatan;
    }

    public String getNamaKota() {
        return nama_kota;
    }

    public void setNamaKota(String nama_kota) {
        this.nama_kota = nama_kota;
    }

    public String getIdUnit() {
        return idUnit;
    }

    public void setIdUnit(String idUnit) {
        this.idUnit = idUnit;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public void setIdGroup(Integer idGroup) {
        this.idGroup = idGroup;
    }

    public String getIdWilayah() {
        return idWilayah;
    }

    public void setIdWilayah(String idWilayah) {
        this.idWilayah = idWilayah;
    }
}
