package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for the status log of one Call Center 112 ticket under "data".
 */
public class Statuslogcc112Response {

    /**
     * Null, not an empty list, when the reply lacks "data"; check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<Statuslogcc112DataResponse> data = null;

    public List<Statuslogcc112DataResponse> getData() {
        return data;
    }

}
