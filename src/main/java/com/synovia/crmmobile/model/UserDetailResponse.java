package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The profile plus the account's username and SKPD, shown on the profile page.
 */
public class UserDetailResponse extends UserResponse {

    /**
     * These come from the same JSON object as the inherited profile fields.
     */
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("skpd_name")
    @Expose
    private String skpdName;

    public String getUsername() {
        return username;
    }

    public String getSkpdName() {
        return skpdName;
    }

}
