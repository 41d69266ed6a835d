/*
 * Wraps the id_report number returned for a ticket send error; the boxed Integer stays null when
 * the JSON omits it.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketSendErrorDataResponse {
    @SerializedName("id_report")
    @Expose
    private Integer idReport;

    public Integer getIdReport() {
        return idReport;
    }

    public void setIdReport(Integer idReport) {
        this.idReport = idReport;
    }
}
