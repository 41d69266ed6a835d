/*
 * Carries one pending report row as Gson decodes it, binding each snake_case key to a field
 * through @SerializedName. The class does no conversion: ids, the issue id and the estimated day
 * count land in Integer fields, while timestamps, estimate dates and the datenow value stay
 * strings. The accessors only read and write fields, so any parsing or comparison of these values
 * happens in callers.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListReportPendingDataResponse {

    /**
     * Integer, so a row without id reads back as null; id_report below is a separate key kept as a
     * String.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("id_report")
    @Expose
    private String idReport;

    @SerializedName("trace_no")
    @Expose
    private String trace_no;

    @SerializedName("id_issue")
    @Expose
    private Integer idIssue;
    @SerializedName("issue")
    @Expose
    private String issue;
    @SerializedName("ticket")
    @Expose
    private String ticket;
    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * estimated_at, estimated_start and estimated_finish are raw strings; nothing here parses them
     * or checks them against each other.
     */
    @SerializedName("estimated_at")
    @Expose
    private String estimatedAt;
    /**
     * Boxed like the ids; unboxing a missing estimated_days into an int throws
     * NullPointerException.
     */
    @SerializedName("estimated_days")
    @Expose
    private Integer estimatedDays;
    @SerializedName("estimated_start")
    @Expose
    private String estimatedStart;
    @SerializedName("estimated_finish")
    @Expose
    private String estimatedFinish;
    /**
     * Holds the datenow value sent with the row; like the other dates it stays unparsed.
     */
    @SerializedName("datenow")
    @Expose
    private String datenow;

    /**
     * Primitive boolean, so an absent is_private leaves the flag false.
     */
    @SerializedName("is_private")
    @Expose
    private boolean is_private;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getIdReport() {
        return idReport;
    }

    public void setIdReport(String idReport) {
        this.idReport = idReport;
    }

    public String getTraceNo() {
        return trace_no;
    }

    public void setTraceNo(String trace_no) {
        this.trace_no = trace_no;
    }

    public Integer getIdIssue() {
        return idIssue;
    }

    public void setIdIssue(Integer idIssue) {
        this.idIssue = idIssue;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEstimatedAt() {
        return estimatedAt;
    }

    public void setEstimatedAt(String estimatedAt) {
        this.estimatedAt = estimatedAt;
    }

    public Integer getEstimatedDays() {
        return estimatedDays;
    }

    public void setEstimatedDays(Integer estimatedDays) {
        this.estimatedDays = estimatedDays;
    }

    public String getEstimatedStart() {
        return estimatedStart;
    }

    public void setEstimatedStart(String estimatedStart) {
        this.estimatedStart = estimatedStart;
    }

    public String getEstimatedFinish() {
        return estimatedFinish;
    }

    public void setEstimatedFinish(String estimatedFinish) {
        this.estimatedFinish = estimatedFinish;
    }

    public String getDatenow() {
        return datenow;
    }

    public void setDatenow(String datenow) {
        this.datenow = datenow;
    }

    public boolean getIsPrivate() {
        return is_private;
    }

    public void setIsPrivate(boolean is_private) {
        this.is_private = is_private;
    }


}
