package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket of the ticket history: the ticket row the pending list also uses, plus the time it
 * was answered.
 */
public class HistoryTicketDataResponse extends ListReportPendingDataResponse {

    /**
     * The only field beyond the pending row; null when the key is absent.
     */
    @SerializedName("handled_at")
    @Expose
    private String handledAt;

    public String getHandledAt() {
        return handledAt;
    }

}
