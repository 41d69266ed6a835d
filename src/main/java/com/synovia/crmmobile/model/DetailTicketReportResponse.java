package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The report part of a ticket detail: the report detail plus the name of the SKPD it belongs to.
 */
public class DetailTicketReportResponse extends DetailReportDataResponse {

    /**
     * Gson fills the inherited report fields from the same object; this key is the only addition.
     */
    @SerializedName("skpd_name")
    @Expose
    private String skpdName;

    public String getSkpdName() {
        return skpdName;
    }

}
