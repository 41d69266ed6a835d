/*
 * Gson fills these fields from the JSON keys given in @SerializedName, and UserDetailResponse and
 * UserPostDataResponse extend this class, so the same five fields are read from their replies too.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user's editable profile, with the same keys the profile post sends.
 */
public class UserResponse {

    /**
     * A key missing from the reply leaves its field null, and its getter then returns null.
     */
    @SerializedName("nir_nik")
    @Expose
    private String nirNik;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("phone")
    @Expose
    private String phone;
    @SerializedName("alamat")
    @Expose
    private String alamat;

    public String getNirNik() {
        return nirNik;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getAlamat() {
        return alamat;
    }

}
