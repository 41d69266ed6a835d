package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the officer list of the dispatch form under "data".
 */
public class ListPetugasResponse {

    /**
     * Null, not empty, when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ListPetugasDataResponse> data = null;

    public List<ListPetugasDataResponse> getData() {
        return data;
    }

}
