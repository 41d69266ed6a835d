package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for one page of Call Center 112 tickets under "data".
 */
public class ListCallcenterResponse {

    /**
     * Null, not empty, when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ListCallcenterDataResponse> data = null;

    public List<ListCallcenterDataResponse> getData() {
        return data;
    }

}
