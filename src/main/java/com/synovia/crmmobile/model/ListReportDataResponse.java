package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of a report list, and the report returned by an id lookup. Location-based rows are
 * opened by id_report_source, non-location-based rows by id.
 */
public class ListReportDataResponse {

    /**
     * MapDataResponse extends this class, so every key here also shapes the map markers. Boxed: a
     * non-location-based row opened without an id gives null, and unboxing it throws.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Text rather than a number, because it is the key location-based rows are opened with.
     */
    @SerializedName("id_report_source")
    @Expose
    private String idReportSource;
    @SerializedName("trace_no")
    @Expose
    private String traceNo;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * Primitive: a missing status reads 0.
     */
    @SerializedName("id_master_status")
    @Expose
    private int idMasterStatus;
    /**
     * "image" or "video".
     */
    @SerializedName("media_format")
    @Expose
    private String mediaFormat;
    /**
     * Read together with media_format to know whether this is an image or a video.
     */
    @SerializedName("media")
    @Expose
    private String media;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("source_name")
    @Expose
    private String sourceName;
    /**
     * The officer working on the report; compared with the session's user id.
     */
    @SerializedName("id_user")
    @Expose
    private int idUser;
    @SerializedName("is_private")
    @Expose
    private boolean isPrivate;
    /**
     * Due date of an extended (EWP) report, yyyy-MM-dd; null when the report has none.
     */
    @SerializedName("estimated_at")
    @Expose
    private String estimatedAt;
    /**
     * The server's date, yyyy-MM-dd, which the due date is counted against.
     */
    @SerializedName("datenow")
    @Expose
    private String dateNow;
    /**
     * Primitive, because it is passed on as a boolean extra.
     */
    @SerializedName("user_biro")
    @Expose
    private boolean userBiro;

    public Integer getId() {
        return id;
    }

    public String getIdReportSource() {
        return idReportSource;
    }

    public String getTraceNo() {
        return traceNo;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getIdMasterStatus() {
        return idMasterStatus;
    }

    public String getMediaFormat() {
        return mediaFormat;
    }

    public String getMedia() {
        return media;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * The session stores the user id as text, so convert one side before comparing.
     */
    public int getIdUser() {
        return idUser;
    }

    /**
     * False when the key is absent.
     */
    public boolean getIsPrivate() {
        return isPrivate;
    }

    public String getEstimatedAt() {
        return estimatedAt;
    }

    /**
     * Only useful when estimated_at is not null; check that before parsing either date. Counting
     * against the server's date keeps the result independent of the device clock.
     */
    public String getDateNow() {
        return dateNow;
    }

    public boolean getUserBiro() {
        return userBiro;
    }

}
