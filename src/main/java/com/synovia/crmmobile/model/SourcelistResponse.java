package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One report source offered by the list filter; the list arrives as a bare JSON array.
 */
public class SourcelistResponse {

    /**
     * Integer rather than int, so an entry without an id reads as null, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("source_name")
    @Expose
    private String sourceName;

    public Integer getId() {
        return id;
    }

    public String getSourceName() {
        return sourceName;
    }

}
