/*
 * Carries the user block that LoginResponse holds under "data". Gson fills it from the keys named
 * in each @SerializedName, and since the class has no setters, its values come only from parsing.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user. The ids are stored in the session as text, so a missing one is saved as
 * "null".
 */
public class LoginDataResponse {

    /**
     * The ids are boxed Integers, so an absent key leaves them null, and that null becomes the
     * text "null" when the session stores it.
     */
    @SerializedName("id_user")
    @Expose
    private Integer idUser;
    /**
     * The field is named fullname but the key is full_name, so renaming the field does not change
     * which JSON key it reads.
     */
    @SerializedName("full_name")
    @Expose
    private String fullname;
    @SerializedName("id_user_level")
    @Expose
    private Integer idUserLevel;
    @SerializedName("id_group")
    @Expose
    private Integer idGroup;
    @SerializedName("id_skpd")
    @Expose
    private Integer idSkpd;
    @SerializedName("id_wilayah")
    @Expose
    private Integer idWilayah;
    @SerializedName("nama_skpd")
    @Expose
    private String namaSkpd;

    public Integer getIdUser() {
        return idUser;
    }

    public String getFullname() {
        return fullname;
    }

    public Integer getIdUserLevel() {
        return idUserLevel;
    }

    public Integer getIdGroup() {
        return idGroup;
    }

    public Integer getIdSkpd() {
        return idSkpd;
    }

    public Integer getIdWilayah() {
        return idWilayah;
    }

    public String getNamaSkpd() {
        return namaSkpd;
    }

}
