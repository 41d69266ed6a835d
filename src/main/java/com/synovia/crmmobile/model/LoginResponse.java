package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a login: the token for every later call, and the user it belongs to under "data".
 */
public class LoginResponse {

    /**
     * Null when the key is absent. Every later call depends on it, so check it before storing.
     */
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("data")
    @Expose
    private LoginDataResponse data;

    public String getToken() {
        return token;
    }

    public LoginDataResponse getData() {
        return data;
    }

}
