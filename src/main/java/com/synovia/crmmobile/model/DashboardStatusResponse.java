package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Report count of one status on the dashboard. The summary arrives as a bare JSON array of the five
 * statuses in order: waiting, process, dispatch, coordination, complete. The dashboard also builds
 * these itself when it adds the two sources' counts together.
 */
public class DashboardStatusResponse {

    /**
     * Parsed objects get their values from the JSON alone. The constructor below is for the
     * combined counts.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    /**
     * Primitive, because the counts are added up; a missing total reads as 0.
     */
    @SerializedName("total")
    @Expose
    private int total;

    /**
     * Used when adding the two sources together, e.g. a total of 4 from one source and 3 from the
     * other gives a total of 7.
     */
    public DashboardStatusResponse(Integer id, String statusName, int total) {
        this.id = id;
        this.statusName = statusName;
        this.total = total;
    }

    public Integer getId() {
        return id;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getTotal() {
        return total;
    }

}
