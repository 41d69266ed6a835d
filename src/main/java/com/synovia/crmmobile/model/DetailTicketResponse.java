package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply for one ticket of the history; the ticket and its report are under "data".
 */
public class DetailTicketResponse {

    /**
     * Null when the body has no "data" key, so check it before reading the ticket or report.
     */
    @SerializedName("data")
    @Expose
    private DetailTicketDataResponse data;

    public DetailTicketDataResponse getData() {
        return data;
    }

}
