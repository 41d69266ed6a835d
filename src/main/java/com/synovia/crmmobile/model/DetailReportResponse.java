/*
 * Gson wrapper whose data key holds a single DetailReportDataResponse; data stays null when the
 * key is missing or null.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailReportResponse {
    @SerializedName("data")
    @Expose
    private DetailReportDataResponse data;

    public DetailReportDataResponse getData() {
        return data;
    }

    public void setData(DetailReportDataResponse data) {
        this.data = data;
    }
}
