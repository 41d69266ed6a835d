/*
 * Holds one report record as Gson reads it from JSON. Each field is bound to a key by
 * @SerializedName and marked @Expose in both directions, which only matters when Gson is built to
 * exclude fields without that annotation. Field types decide how missing or odd values land: boxed
 * numbers and strings stay null when a key is absent or null, primitives keep 0 or false, and
 * Object fields take Gson's generic form. Dates and times stay as raw strings, and the accessors
 * only read or assign without checks or conversion.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigInteger;

public class DetailReportDataResponse {

    /**
     * Gson reads a BigInteger from the token's text, so both 42 and "42" give 42, while a
     * fractional value such as 4.5 makes the whole parse fail.
     */
    @SerializedName("id")
    @Expose
    private BigInteger id;

    @SerializedName("id_report_source")
    @Expose
    private String idReportSource;

    @SerializedName("trace_no")
    @Expose
    private String trace_no;

    @SerializedName("created_by")
    @Expose
    private String createdBy;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("address")
    @Expose
    private String address;
    /**
     * The blank line between the two annotations has no effect; both still apply to location_text.
     */
    @SerializedName("location_text")

    @Expose
    private String location_text;

    @SerializedName("id_master_source")
    @Expose
    private Integer idMasterSource;

    @SerializedName("id_source")
    @Expose
    private Integer idSource;

    @SerializedName("source_detail")
    @Expose
    private String sourceDetail;

    @SerializedName("id_master_status")
    @Expose
    private Integer idMasterStatus;

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Boxed Double, so a missing coordinate reads as null instead of 0.0, which is itself a valid
     * coordinate.
     */
    @SerializedName("latitude")
    @Expose
    private Double latitude;

    @SerializedName("longitude")
    @Expose
    private Double longitude;

    /**
     * Parsed by Gson into a TheGeom instance; null when the key is missing or null, independent of
     * latitude and longitude.
     */
    @SerializedName("the_geom")
    @Expose
    private TheGeom theGeom;

    /**
     * Primitive int: a missing or null id_category leaves 0, so 0 cannot be told apart from an
     * absent value.
     */
    @SerializedName("id_category")
    @Expose
    private int idCategory;

    @SerializedName("category_label_id")
    @Expose
    private Integer category_label_id;

    @SerializedName("tag1")
    @Expose
    private String tag1;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("category_name")
    @Expose
    private String category_name;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("id_user")
    @Expose
    private BigInteger idUser;

    @SerializedName("media_format")
    @Expose
    private String mediaFormat;

    @SerializedName("media")
    @Expose
    private String media;

    @SerializedName("url")
    @Expose
    private String url;

    /**
     * The three area ids share the BigInteger rules of id above: numeric or quoted digits are
     * accepted, fractions are not.
     */
    @SerializedName("id_kecamatan")
    @Expose
    private BigInteger idKecamatan;

    @SerializedName("id_kelurahan")
    @Expose
    private BigInteger idKelurahan;

    @SerializedName("id_kota")
    @Expose
    private BigInteger idKota;

    /**
     * Like idCategory, an absent or null id_skpd reads as 0.
     */
    @SerializedName("id_skpd")
    @Expose
    private int idSkpd;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON token: a number becomes a Double
     * (3 reads as 3.0), a string a String, an object a LinkedTreeMap and an array an ArrayList;
     * callers must check the type before casting.
     */
    @SerializedName("rt_rw")
    @Expose
    private Object rtRw;

    /**
     * As with rtRw, a numeric count arrives as a Double, so 2 reads back as 2.0 and needs
     * intValue() before integer use.
     */
    @SerializedName("back_count")
    @Expose
    private Object backCount;

    /**
     * Boxed Integer, so a null in the JSON stays null here, unlike the int fields.
     */
    @SerializedName("done_post_process_qlue")
    @Expose
    private Integer donePostProcessQlue;

    @SerializedName("post_process_qlue_response")
    @Expose
    private Object postProcessQlueResponse;

    /**
     * Though named like the Integer field above, this one is an Object, so a numeric value arrives
     * as a Double, for example 1 becomes 1.0.
     */
    @SerializedName("done_post_complete_qlue")
    @Expose
    private Object donePostCompleteQlue;

    @SerializedName("post_complete_qlue_response")
    @Expose
    private Object postCompleteQlueResponse;

    @SerializedName("coordination_count")
    @Expose
    private Integer coordinationCount;

    /**
     * Kept as Integer: Gson reads a boolean field only from true, false or a string, so a numeric
     * 0 or 1 would fail the parse if this were boolean.
     */
    @SerializedName("is_in_issue")
    @Expose
    private Integer isInIssue;

    @SerializedName("belongs_to")
    @Expose
    private String belongsTo;

    /**
     * Timestamps stay plain strings in whatever form the server sends; any parsing or formatting
     * is left to callers.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * As an Object this accepts null, a string or any other shape; a string timestamp arrives as a
     * String.
     */
    @SerializedName("deleted_at")
    @Expose
    private Object deletedAt;

    @SerializedName("completed_at")
    @Expose
    private Object completedAt;

    @SerializedName("source_name")
    @Expose
    private String sourceName;

    @SerializedName("status_name")
    @Expose
    private String statusName;

    @SerializedName("nama_kelurahan")
    @Expose
    private String namaKelurahan;

    /**
     * day, date and date_web are separate strings stored as sent; nothing here derives one from
     * another.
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
     * Primitive int, so an absent or null detect_label reads as 0.
     */
    @SerializedName("detect_label")
    @Expose
    private int detect_label;

    @SerializedName("label")
    @Expose
    private String label;

    /**
     * Primitive int: an absent or null assigned_to reads as 0.
     */
    @SerializedName("assigned_to")
    @Expose
    private int assigned_to;

    /**
     * Primitive boolean: absent or null gives false, and a JSON string is also accepted, where
     * "true" in any letter case gives true and any other text false.
     */
    @SerializedName("is_private")
    @Expose
    private boolean is_private;

    /**
     * No args constructor for use in serialization
     */
    public DetailReportDataResponse() {
    }

    /**
     * Returns the instance Gson built; BigInteger is immutable, so sharing it is harmless.
     */
    public BigInteger getId() {
        return id;
    }

    public void setId(BigInteger id) {
        this.id = id;
    }

    public String getIdReportSource() {
        return idReportSource;
    }

    public void setIdReportSource(String idReportSource) {
        this.idReportSource = idReportSource;
    }

    public String getTraceNo() {
        return trace_no;
    }

    public void setTraceNo(String trace_no) {
        this.trace_no = trace_no;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The public name differs from the field location_text, but the JSON key stays location_text.
     */
    public String getLocationText() {
        return location_text;
    }

    public void setLocationText(String locationText) {
        this.location_text = locationText;
    }

    public Integer getIdMasterSource() {
        return idMasterSource;
    }

    public void setIdMasterSource(Integer idMasterSource) {
        this.idMasterSource = idMasterSource;
    }

    public Integer getIdSource() {
        return idSource;
    }

    public void setIdSource(Integer idSource) {
        this.idSource = idSource;
    }

    public String getSourceDetail() {
        return sourceDetail;
    }

    public void setSourceDetail(String sourceDetail) {
        this.sourceDetail = sourceDetail;
    }

    public Integer getIdMasterStatus() {
        return idMasterStatus;
    }

    public void setIdMasterStatus(Integer idMasterStatus) {
        this.idMasterStatus = idMasterStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public TheGeom getTheGeom() {
        return theGeom;
    }

    public void setTheGeom(TheGeom theGeom) {
        this.theGeom = theGeom;
    }

    /**
     * Returns 0 both for a real id of 0 and for a missing one.
     */
    public int getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
    }

    /**
     * Boxed, so unlike getIdCategory this returns null when category_label_id was absent.
     */
    public Integer getCategoryLabelId() {
        return category_label_id;
    }

    public void setCategoryLabelId(Integer category_label_id) {
        this.category_label_id = category_label_id;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryName() {
        return category_name;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public BigInteger getIdUser() {
        return idUser;
    }

    public void setIdUser(BigInteger idUser) {
        this.idUser = idUser;
    }

    public String getMediaFormat() {
        return mediaFormat;
    }

    public void setMediaFormat(String mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BigInteger getIdKecamatan() {
        return idKecamatan;
    }

    public void setIdKecamatan(BigInteger idKecamatan) {
        this.idKecamatan = idKecamatan;
    }

    public BigInteger getIdKelurahan() {
        return idKelurahan;
    }

    public void setIdKelurahan(BigInteger idKelurahan) {
        this.idKelurahan = idKelurahan;
    }

    public BigInteger getIdKota() {
        return idKota;
    }

    public void setIdKota(BigInteger idKota) {
        this.idKota = idKota;
    }

    public int getIdSkpd() {
        return idSkpd;
    }

    public void setIdSkpd(int idSkpd) {
        this.idSkpd = idSkpd;
    }

    /**
     * Callers get whatever type Gson produced, so an instanceof check must come before any cast.
     */
    public Object getRtRw() {
        return rtRw;
    }

    public void setRtRw(Object rtRw) {
        this.rtRw = rtRw;
    }

    public Object getBackCount() {
        return backCount;
    }

    public void setBackCount(Object backCount) {
        this.backCount = backCount;
    }

    public Integer getDonePostProcessQlue() {
        return donePostProcessQlue;
    }

    public void setDonePostProcessQlue(Integer donePostProcessQlue) {
        this.donePostProcessQlue = donePostProcessQlue;
    }

    public Object getPostProcessQlueResponse() {
        return postProcessQlueResponse;
    }

    public void setPostProcessQlueResponse(Object postProcessQlueResponse) {
        this.postProcessQlueResponse = postProcessQlueResponse;
    }

    public Object getDonePostCompleteQlue() {
        return donePostCompleteQlue;
    }

    public void setDonePostCompleteQlue(Object donePostCompleteQlue) {
        this.donePostCompleteQlue = donePostCompleteQlue;
    }

    public Object getPostCompleteQlueResponse() {
        return postCompleteQlueResponse;
    }

    public void setPostCompleteQlueResponse(Object postCompleteQlueResponse) {
        this.postCompleteQlueResponse = postCompleteQlueResponse;
    }

    public Integer getCoordinationCount() {
        return coordinationCount;
    }

    public void setCoordinationCount(Integer coordinationCount) {
        this.coordinationCount = coordinationCount;
    }

    public Integer getIsInIssue() {
        return isInIssue;
    }

    public void setIsInIssue(Integer isInIssue) {
        this.isInIssue = isInIssue;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public void setBelongsTo(String belongsTo) {
        this.belongsTo = belongsTo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Object getDeletedAt() {
        return deletedAt;
    }

    public void setDeletedAt(Object deletedAt) {
        this.deletedAt = deletedAt;
    }

    public Object getCompletedAt() {
        return completedAt;
    }

    public void setCompletedAt(Object completedAt) {
        this.completedAt = completedAt;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getNamaKelurahan() {
        return namaKelurahan;
    }

    public void setNamaKelurahan(String namaKelurahan) {
        this.namaKelurahan = namaKelurahan;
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

    /**
     * Returns 0 when detect_label was missing, the same as a real 0.
     */
    public int getDetectLabel() {
        return detect_label;
    }

    public void setDetectLabel(int detect_label) {
        this.detect_label = detect_label;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * These accessors keep the underscore in their names, getAssigned_to and setAssigned_to,
     * unlike the rest of the class.
     */
    public int getAssigned_to() {
        return assigned_to;
    }

    public void setAssigned_to(int assigned_to) {
        this.assigned_to = assigned_to;
    }

    /**
     * Returns the primitive, so false also stands for a missing or null is_private.
     */
    public boolean getIsPrivate() {
        return is_private;
    }

    public void setIsPrivate(boolean is_private) {
        this.is_private = is_private;
    }

}
