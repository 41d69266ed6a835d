package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the pending (EWP) report list under "data"; the list stays null when the key is
 * absent.
 */
public class ListReportPendingResponse {

    @SerializedName("data")
    @Expose
    private List<ListReportPendingDataResponse> data = null;

    /**
     * Treat null as "no pending reports" before iterating.
     */
    public List<ListReportPendingDataResponse> getData() {
        return data;
    }

}
