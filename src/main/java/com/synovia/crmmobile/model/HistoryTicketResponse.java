package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for one page of the ticket history under "data".
 */
public class HistoryTicketResponse {

    /**
     * Null, not empty, when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<HistoryTicketDataResponse> data = null;

    public List<HistoryTicketDataResponse> getData() {
        return data;
    }

}
