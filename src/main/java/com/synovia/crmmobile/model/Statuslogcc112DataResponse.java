/*
 * Gson fills each entry from one element of the list under "data" in Statuslogcc112Response,
 * matching JSON keys to fields by @SerializedName, and the getters only hand the stored values
 * back.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a Call Center 112 ticket's status log.
 */
public class Statuslogcc112DataResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("substatus")
    @Expose
    private String substatus;
    /**
     * The date is kept as the server's text; nothing here parses it.
     */
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("nama_skpd")
    @Expose
    private String namaSkpd;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public String getSubstatus() {
        return substatus;
    }

    public String getDate() {
        return date;
    }

    public String getNamaSkpd() {
        return namaSkpd;
    }

    public String getMessage() {
        return message;
    }

}
