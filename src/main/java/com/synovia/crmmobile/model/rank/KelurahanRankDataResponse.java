/*
 * Decodes one ranking entry from JSON: identifiers and names, grade figures, a predikat label and
 * a timestamp. Several grade fields are typed Object, so Gson keeps whatever JSON shape arrives
 * instead of binding a fixed class. With default Gson settings, a number there becomes a Double, a
 * string a String, an object a map and an array a list. Callers must check the runtime type before
 * casting. The getters and setters only pass values through.
 */
package com.synovia.crmmobile.model.rank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class KelurahanRankDataResponse {
    /**
     * The _id key is kept as an opaque string and never interpreted here.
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
     * Object rather than a fixed type, so the value can arrive as a number, a string or null
     * without failing the parse.
     */
    @SerializedName("kode")
    @Expose
    private Object kode;
    @SerializedName("skpd_category")
    @Expose
    private String skpdCategory;
    @SerializedName("total_grade")
    @Expose
    private Object totalGrade;
    @SerializedName("max_grade")
    @Expose
    private Object maxGrade;
    /**
     * The only grade value with a fixed numeric type, so a non-numeric JSON value here makes Gson
     * fail the whole parse, unlike the Object fields.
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
     * Declared Object, not FollowUpDurationGrade, so a nested JSON object arrives as a Gson map. A
     * caller wanting the typed class must convert it.
     */
    @SerializedName("follow_up_duration_grade")
    @Expose
    private Object followUpDurationGrade;
    @SerializedName("report_completion_grade")
    @Expose
    private Object reportCompletionGrade;
    /**
     * Stored as the raw string from the reply; no date parsing happens here.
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
