/*
 * Wraps the JSON object whose data array Gson reads into a list of ListReportStatusLogDataResponse
 * entries; the list stays null when data is absent.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListReportStatusLogResponse {

    @SerializedName("data")
    @Expose
    private List<ListReportStatusLogDataResponse> data = null;

    public List<ListReportStatusLogDataResponse> getData() {
        return data;
    }

    public void setData(List<ListReportStatusLogDataResponse> data) {
        this.data = data;
    }

}
