/*
 * Wraps a report list response: Gson reads count_data into countData and the data array into a
 * list of ListReportDataResponse. They are separate keys, so nothing here ties countData to the
 * list size, and each stays null when its key is absent.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListReportResponse {

    @SerializedName("count_data")
    @Expose
    private Integer countData;
    @SerializedName("data")
    @Expose
    private List<ListReportDataResponse> data = null;

    public Integer getCountData() {
        return countData;
    }

    public void setCountData(Integer countData) {
        this.countData = countData;
    }

    public List<ListReportDataResponse> getData() {
        return data;
    }

    public void setData(List<ListReportDataResponse> data) {
        this.data = data;
    }

}
