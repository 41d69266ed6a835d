/*
 * Describes one status-log entry of a report as Gson decodes it, with each field bound to its JSON
 * key by @SerializedName. Most values stay strings; only id_skpd and id_user_detail are primitive
 * ints, and their getters hand them back boxed and typed as Object. The accessors store and return
 * fields without conversion, and ListReportStatusLogResponse carries a list of these entries.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListReportStatusLogDataResponse {

    @SerializedName("timestamp")
    @Expose
    private String timestamp;
    @SerializedName("comment")
    @Expose
    private String comment;
    /**
     * Primitive int, so a missing id_skpd leaves 0, which reads the same as a real 0.
     */
    @SerializedName("id_skpd")
    @Expose
    private int idSkpd;

    /**
     * nama_skpd and skpd_name are two separate keys, each with its own field and accessors; Gson
     * fills whichever the payload carries and leaves the other null.
     */
    @SerializedName("nama_skpd")
    @Expose
    private String namaSkpd;

    @SerializedName("skpd_name")
    @Expose
    private String skpd_name;

    @SerializedName("file")
    @Expose
    private String file;
    @SerializedName("id_user_detail")
    @Expose
    private int idUserDetail;
    /**
     * assigner and worker are strings here, unlike the Integer assigner in
     * HistoryCoordinationDataResponse; their usernames come from the separate keys below.
     */
    @SerializedName("assigner")
    @Expose
    private String assigner;
    @SerializedName("worker")
    @Expose
    private String worker;
    @SerializedName("status_name")
    @Expose
    private String statusName;

    @SerializedName("worker_username")
    @Expose
    private String workerUsername;

    @SerializedName("assigner_username")
    @Expose
    private String assignerUsername;
    /**
     * day, date and date_web are three independent strings; nothing here derives one from another
     * or from timestamp.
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

    @SerializedName("issue_name")
    @Expose
    private String issue_name;

    @SerializedName("full_name")
    @Expose
    private String full_name;

    /**
     * approval_notes, like issue_name and full_name, is null whenever the entry lacks that key.
     */
    @SerializedName("approval_notes")
    @Expose
    private String approval_notes;

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the int autoboxed to an Integer but typed as Object, so callers must cast or use
     * equals; comparing two results with == compares references.
     */
    public Object getIdSkpd() {
        return idSkpd;
    }

    public void setIdSkpd(int idSkpd) {
        this.idSkpd = idSkpd;
    }

    public String getNamaSkpd() {
        return namaSkpd;
    }

    public void setNamaSkpd(String namaSkpd) {
        this.namaSkpd = namaSkpd;
    }

    public String getSkpd_name() {
        return skpd_name;
    }

    public void setSkpd_name(String skpd_name) {
        this.skpd_name = skpd_name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Boxed to Object the same way as getIdSkpd; with no id_user_detail in the JSON it yields
     * Integer 0, never null.
     */
    public Object getIdUserDetail() {
        return idUserDetail;
    }

    public void setIdUserDetail(int idUserDetail) {
        this.idUserDetail = idUserDetail;
    }

    public String getAssigner() {
        return assigner;
    }

    public void setAssigner(String assigner) {
        this.assigner = assigner;
    }

    public String getWorker() {
        return worker;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getWorkerUsername() {
        return workerUsername;
    }

    public void setWorkerUsername(String workerUsername) {
        this.workerUsername = workerUsername;
    }

    public String getAssignerUsername() {
        return assignerUsername;
    }

    public void setAssignerUsername(String assignerUsername) {
        this.assignerUsername = assignerUsername;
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

    public String getIssue_name() {
        return issue_name;
    }

    public void setIssue_name(String issue_name) {
        this.issue_name = issue_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public String getApproval_notes() {
        return approval_notes;
    }

    public void setApproval_notes(String approval_notes) {
        this.approval_notes = approval_notes;
    }

}
