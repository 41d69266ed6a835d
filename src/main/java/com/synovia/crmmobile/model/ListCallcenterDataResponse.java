/*
 * Holds one Call Center 112 ticket row as Gson fills it. Each field takes the JSON key named in
 * its @SerializedName, stays null when that key is absent, and can be read back only through its
 * getter. DetailCallcenterResponse inherits these fields and getters.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One Call Center 112 ticket of the list. category is "emergency" or another category name and
 * must be present.
 */
public class ListCallcenterDataResponse {

    @SerializedName("ticket")
    @Expose
    private String ticket;
    @SerializedName("date")
    @Expose
    private String date;
    /**
     * If the key is missing, this stays null rather than empty, which breaks the rule above that
     * category must be present.
     */
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("subcategory")
    @Expose
    private String subcategory;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("substatus")
    @Expose
    private String substatus;
    @SerializedName("location")
    @Expose
    private String location;

    public String getTicket() {
        return ticket;
    }

    public String getDate() {
        return date;
    }

    public String getCategory() {
        return category;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public String getStatus() {
        return status;
    }

    public String getSubstatus() {
        return substatus;
    }

    public String getLocation() {
        return location;
    }

}
