package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the reports shown on the report map under "data".
 */
public class MapResponse {

    /**
     * Stays null when the reply has no "data" key, so callers must check it before use.
     */
    @SerializedName("data")
    @Expose
    private List<MapDataResponse> data = null;

    public List<MapDataResponse> getData() {
        return data;
    }

}
