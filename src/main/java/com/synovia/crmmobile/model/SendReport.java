package com.synovia.crmmobile.model;

import android.net.Uri;

/**
 * What the completion wizard collects for the completion post; the interactor turns it into
 * multipart fields and a resized photo. Not JSON.
 */
public class SendReport {

    /**
     * All fields start null; the wizard sets the ones it collects, and nothing here checks that
     * any is set.
     */
    private String reportId;
    private String description;
    /**
     * Coordinates are kept as text, exactly as they will be sent; nothing here parses or
     * range-checks them.
     */
    private String lat;
    private String lon;
    /**
     * Only the URI is held, not the bytes; the image is read when the post is built, so it must
     * still be readable then.
     */
    private Uri imageUri;
    private String categoryId;
    private String categoryLabelOther;
    private String updatedAt;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }

    /**
     * The chosen completion label's id, as text.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * The officer's own text when the "other" label was chosen, else empty or null.
     */
    public String getCategoryLabelOther() {
        return categoryLabelOther;
    }

    public void setCategoryLabelOther(String categoryLabelOther) {
        this.categoryLabelOther = categoryLabelOther;
    }

    /**
     * The report's updated_at as it was loaded, so the server can refuse a stale completion.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Spelled as the wizard calls it; sets the value getUpdatedAt returns.
     */
    public void setUpdatgedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
