package com.synovia.crmmobile.grade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One region the ranking can be narrowed to; the list arrives as a bare JSON array. The id is sent
 * back as the rank request's region filter.
 */
public class WilayahListResponse {

    /**
     * Primitive: a missing id reads 0, and that 0 would be sent as the filter.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

}
