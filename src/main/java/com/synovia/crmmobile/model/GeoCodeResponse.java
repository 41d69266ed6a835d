package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The address and position of a location-based report. The coordinates are primitive, so they
 * travel as double extras to the map screen.
 */
public class GeoCodeResponse {

    /**
     * Null when the server leaves the key out.
     */
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Primitive: missing coordinates read 0.0 and are still passed on as extras.
     */
    @SerializedName("latitude")
    @Expose
    private double latitude;
    @SerializedName("longitude")
    @Expose
    private double longitude;

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

}
