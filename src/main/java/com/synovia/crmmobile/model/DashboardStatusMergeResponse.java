/*
 * Gson model whose data key holds a list of DashboardStatusResponse items; the list stays null
 * when the key is absent or null.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardStatusMergeResponse {
    @Expose
    @SerializedName("data")
    private List<DashboardStatusResponse> data = null;

    public List<DashboardStatusResponse> getData() {
        return data;
    }

    public void setData(List<DashboardStatusResponse> data) {
        this.data = data;
    }
}
