package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the SKPD and kelurahan picker lists under "data".
 */
public class ListSkpdKoordinasiResponse {

    /**
     * One shape serves both pickers; null when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<ListSkpdKoordinasiDataResponse> data = null;

    public List<ListSkpdKoordinasiDataResponse> getData() {
        return data;
    }

}
