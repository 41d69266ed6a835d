package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One Call Center 112 ticket in full: the list row plus its position, the location as the caller
 * gave it, and the names of the SKPDs involved. The body has no "data" wrapper.
 */
public class DetailCallcenterResponse extends ListCallcenterDataResponse {

    /**
     * Primitive: missing coordinates read 0.0, 0.0, which a map still accepts as a real position.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;
    @SerializedName("location_typo")
    @Expose
    private String locationTypo;
    /**
     * Null, not an empty list, when "skpd" is absent.
     */
    @SerializedName("skpd")
    @Expose
    private List<String> skpd = null;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLocationTypo() {
        return locationTypo;
    }

    public List<String> getSkpd() {
        return skpd;
    }

}
