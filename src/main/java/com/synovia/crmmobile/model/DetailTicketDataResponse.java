/*
 * Gson model pairing a ticket and a report under the keys ticket and report; each stays null when
 * its key is absent, and the accessors only read or assign.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailTicketDataResponse {

    @SerializedName("ticket")
    @Expose
    private DetailTicketTicketResponse ticket;

    public DetailTicketTicketResponse getTicket() {
        return ticket;
    }

    public void setTicket(DetailTicketTicketResponse ticket) {
        this.ticket = ticket;
    }

    /**
     * Declaring this field after the ticket accessors has no effect, since Gson matches by key,
     * not by order.
     */
    @SerializedName("report")
    @Expose
    private DetailTicketReportResponse report;

    public DetailTicketReportResponse getReport() {
        return report;
    }

    public void setReport(DetailTicketReportResponse report) {
        this.report = report;
    }
}
