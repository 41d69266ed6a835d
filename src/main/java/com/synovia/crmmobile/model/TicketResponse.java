package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the issue categories a ticket can be raised under, under "data".
 */
public class TicketResponse {

    /**
     * Stays null when "data" is missing, so callers check it before listing the categories.
     */
    @SerializedName("data")
    @Expose
    private List<TicketDataResponse> data = null;

    public List<TicketDataResponse> getData() {
        return data;
    }

}
