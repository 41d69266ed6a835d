/*
 * Top-level wrapper for a ticket map JSON reply. Gson fills the data_proposal object and the
 * result object, and leaves either one null when its key is absent.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketMapResponse {
    @SerializedName("data_proposal")
    @Expose
    private TicketMapDataProposal dataProposal;

    /**
     * Read by callers through getResult and dereferenced for the flag, so they must check it for
     * null first.
     */
    @SerializedName("result")
    @Expose
    private TicketMapResult result;


    public TicketMapDataProposal getDataProposal() {
        return dataProposal;
    }

    public void setDataProposal(TicketMapDataProposal dataProposal) {
        this.dataProposal = dataProposal;
    }

    public TicketMapResult getResult() {
        return result;
    }

    public void setResult(TicketMapResult result) {
        this.result = result;
    }
}
