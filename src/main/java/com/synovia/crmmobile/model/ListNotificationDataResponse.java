package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification of the signed-in user. read_at is null while unread. source is the report's
 * source id: 1 and 14 are location-based reports, any other value non-location-based.
 */
public class ListNotificationDataResponse {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("read_at")
    @Expose
    private String readAt;
    /**
     * Primitive: a missing source reads 0, and 0 counts as non-location-based.
     */
    @SerializedName("source")
    @Expose
    private int source;
    @SerializedName("id_report")
    @Expose
    private String idReport;
    /**
     * Set only in the unread-count reply.
     */
    @SerializedName("count_notif")
    @Expose
    private int countNotif;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getReadAt() {
        return readAt;
    }

    public int getSource() {
        return source;
    }

    public String getIdReport() {
        return idReport;
    }

    /**
     * Reads 0 on ordinary list rows. It only has meaning on the first row of the unread-count
     * reply.
     */
    public int getCountNotif() {
        return countNotif;
    }

}
