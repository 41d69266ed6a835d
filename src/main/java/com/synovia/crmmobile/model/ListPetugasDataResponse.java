package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One officer a report can be dispatched to. The counters are boxed and are turned into text
 * with toString(), so the server must send them.
 */
public class ListPetugasDataResponse {

    /**
     * Primitive: a missing id reads 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    /**
     * Distance from the position sent with the request.
     */
    @SerializedName("distance_in_km")
    @Expose
    private Double distanceInKm;
    @SerializedName("last_seen")
    @Expose
    private String lastSeen;
    /**
     * toString turns 3 into "3". A missing counter stays null, and calling toString on it throws.
     */
    @SerializedName("total_complete_today")
    @Expose
    private Integer totalCompleteToday;
    @SerializedName("total_in_progress")
    @Expose
    private Integer totalInProgress;
    /**
     * Primitive: a missing id reads 0.
     */
    @SerializedName("id_skpd")
    @Expose
    private int idSkpd;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Boxed, so null when the key is absent; check before formatting.
     */
    public Double getDistanceInKm() {
        return distanceInKm;
    }

    public String getLastSeen() {
        return lastSeen;
    }

    public Integer getTotalCompleteToday() {
        return totalCompleteToday;
    }

    public Integer getTotalInProgress() {
        return totalInProgress;
    }

    public int getIdSkpd() {
        return idSkpd;
    }

}
