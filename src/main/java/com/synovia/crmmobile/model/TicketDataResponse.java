package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One issue category a ticket can be raised under. id decides the form (1 to 11); code is sent
 * back as issue_code.
 */
public class TicketDataResponse {

    /**
     * A primitive int, so a missing id reads as 0, which is none of the forms 1 to 11.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("issue")
    @Expose
    private String issue;
    @SerializedName("code")
    @Expose
    private String code;

    public int getId() {
        return id;
    }

    public String getIssue() {
        return issue;
    }

    public String getCode() {
        return code;
    }

}
