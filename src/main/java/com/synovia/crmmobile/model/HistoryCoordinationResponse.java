/*
 * Wraps the top-level JSON object whose data array Gson turns into a list of
 * HistoryCoordinationDataResponse entries; if the key is absent the list stays null.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryCoordinationResponse {

    @SerializedName("data")
    @Expose
    private List<HistoryCoordinationDataResponse> data = null;

    public List<HistoryCoordinationDataResponse> getData() {
        return data;
    }

    public void setData(List<HistoryCoordinationDataResponse> data) {
        this.data = data;
    }

}
