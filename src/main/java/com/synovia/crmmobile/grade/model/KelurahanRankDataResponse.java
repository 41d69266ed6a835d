/*
 * Gson model for one kelurahan row in a rank response, with each field bound to the JSON key named
 * in its annotation. Several fields are typed Object, so Gson fills them with whatever the JSON
 * holds there. A JSON object becomes a map, an array becomes a list, and a number becomes a
 * Double. String and boxed fields stay null when their key is absent.
 */
package com.synovia.crmmobile.grade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KelurahanRankDataResponse {
    /**
     * Bound to the JSON key "_id", which differs from the Java field name.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("skpd_id")
    @Expose
    private Integer skpdId;
    @SerializedName("nama_skpd")
    @Expose
    private String namaSkpd;
    /**
     * As an Object, a numeric code arrives as a Double, so 12 is read back as 12.0.
     */
    @SerializedName("kode")
    @Expose
    private Object kode;
    @SerializedName("skpd_category")
    @Expose
    private String skpdCategory;
    /**
     * Typed Object, so callers must check the runtime type before doing arithmetic with it.
     */
    @SerializedName("total_grade")
    @Expose
    private Object totalGrade;
    @SerializedName("max_grade")
    @Expose
    private Object maxGrade;
    /**
     * The only grade value here with a fixed numeric type; it is null when the key is missing.
     */
    @SerializedName("total_grade_percent")
    @Expose
    private Double totalGradePercent;
    @SerializedName("predikat")
    @Expose
    private String predikat;
    @SerializedName("follow_up_effort")
    @Expose
    private Object followUpEffort;
    @SerializedName("category_weight")
    @Expose
    private Object categoryWeight;
    /**
     * Kept as an untyped Object, so a JSON object here is read as a map rather than as
     * FollowUpDurationGrade.
     */
    @SerializedName("follow_up_duration_grade")
    @Expose
    private Object followUpDurationGrade;
    /**
     * Also untyped, so this value is not mapped into ReportCompletionGrade.
     */
    @SerializedName("report_completion_grade")
    @Expose
    private Object reportCompletionGrade;
    /**
     * Kept as the raw string from the JSON; no date parsing is done.
     */
    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getSkpdId() {
        return skpdId;
    }

    public void setSkpdId(Integer skpdId) {
        this.skpdId = skpdId;
    }

    public String getNamaSkpd() {
        return namaSkpd;
    }

    public void setNamaSkpd(String namaSkpd) {
        this.namaSkpd = namaSkpd;
    }

    public Object getKode() {
        return kode;
    }

    public void setKode(Object kode) {
        this.kode = kode;
    }

    public String getSkpdCategory() {
        return skpdCategory;
    }

    public void setSkpdCategory(String skpdCategory) {
        this.skpdCategory = skpdCategory;
    }

    public Object getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(Object totalGrade) {
        this.totalGrade = totalGrade;
    }

    public Object getMaxGrade() {
        return maxGrade;
    }

    public void setMaxGrade(Object maxGrade) {
        this.maxGrade = maxGrade;
    }

    public Double getTotalGradePercent() {
        return totalGradePercent;
    }

    public void setTotalGradePercent(Double totalGradePercent) {
        this.totalGradePercent = totalGradePercent;
    }

    public String getPredikat() {
        return predikat;
    }

    public void setPredikat(String predikat) {
        this.predikat = predikat;
    }

    public Object getFollowUpEffort() {
        return followUpEffort;
    }

    public void setFollowUpEffort(Object followUpEffort) {
        this.followUpEffort = followUpEffort;
    }

    public Object getCategoryWeight() {
        return categoryWeight;
    }

    public void setCategoryWeight(Object categoryWeight) {
        this.categoryWeight = categoryWeight;
    }

    public Object getFollowUpDurationGrade() {
        return followUpDurationGrade;
    }

    public void setFollowUpDurationGrade(Object followUpDurationGrade) {
        this.followUpDurationGrade = followUpDurationGrade;
    }

    public Object getReportCompletionGrade() {
        return reportCompletionGrade;
    }

    public void setReportCompletionGrade(Object reportCompletionGrade) {
        this.reportCompletionGrade = reportCompletionGrade;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

}
