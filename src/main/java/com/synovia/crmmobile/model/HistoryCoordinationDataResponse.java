/*
 * Holds one entry of a coordination history list as Gson reads it from JSON, with each field bound
 * to a snake_case key by @SerializedName. The getters and setters only read and write those
 * fields, and HistoryCoordinationResponse carries a list of these entries. Nothing here converts,
 * validates or orders the values, so dates, names and statuses reach callers exactly as the server
 * sent them.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoryCoordinationDataResponse {

    /**
     * All dates and times stay as the server's strings; nothing here parses them, so a change of
     * format shows up wherever callers parse them.
     */
    @SerializedName("created_time")
    @Expose
    private String createdTime;
    @SerializedName("id_report_source")
    @Expose
    private String idReportSource;
    @SerializedName("id_report_non_location")
    @Expose
    private String idReportNonLocation;
    @SerializedName("trace_no")
    @Expose
    private String trace_no;
    /**
     * Integer rather than int, so an absent id_skpd stays null; unboxing it into an int then
     * throws NullPointerException. The same holds for assigner.
     */
    @SerializedName("id_skpd")
    @Expose
    private Integer idSkpd;
    @SerializedName("assigner")
    @Expose
    private Integer assigner;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    @SerializedName("skpd_name")
    @Expose
    private String skpdName;
    /**
     * day, date and date_web are three separate keys; nothing here derives one from another or
     * from created_time.
     */
    @SerializedName("day")
    @Expose
    private String day;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("date_web")
    @Expose
    private String dateWeb;

    /**
     * A primitive, so when is_private is missing from the JSON the flag stays false.
     */
    @SerializedName("is_private")
    @Expose
    private boolean is_private;

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getIdReportSource() {
        return idReportSource;
    }

    public void setIdReportSource(String idReportSource) {
        this.idReportSource = idReportSource;
    }

    public String getIdReportNonLocation() {
        return idReportNonLocation;
    }

    public void setIdReportNonLocation(String idReportNonLocation) {
        this.idReportNonLocation = idReportNonLocation;
    }

    public String getTraceNo() {
        return trace_no;
    }

    public void setTraceNo(String trace_no) {
        this.trace_no = trace_no;
    }

    public Integer getIdSkpd() {
        return idSkpd;
    }

    public void setIdSkpd(Integer idSkpd) {
        this.idSkpd = idSkpd;
    }

    public Integer getAssigner() {
        return assigner;
    }

    public void setAssigner(Integer assigner) {
        this.assigner = assigner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getSkpdName() {
        return skpdName;
    }

    public void setSkpdName(String skpdName) {
        this.skpdName = skpdName;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDateWeb() {
        return dateWeb;
    }

    public void setDateWeb(String dateWeb) {
        this.dateWeb = dateWeb;
    }

    public boolean getIsPrivate() {
        return is_private;
    }

    public void setIsPrivate(boolean is_private) {
        this.is_private = is_private;
    }
}
