package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Street address of a proposed ticket location.
 */
public class TicketMapAddress {

    /**
     * Null when the reply has no address key.
     */
    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

}
