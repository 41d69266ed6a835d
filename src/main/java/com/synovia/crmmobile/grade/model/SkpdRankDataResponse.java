package com.synovia.crmmobile.grade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One SKPD in the ranking, under "skpd_ranks". The list is sorted by the server; the position is
 * the rank shown. rank is the grade letter (e.g. "A"); null means the SKPD has no grade yet.
 */
public class SkpdRankDataResponse {

    /**
     * Boxed, so a missing id is null, not 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The kind of SKPD the ranking is filtered on, e.g. "Kelurahan" or "Dinas".
     */
    @SerializedName("skpd_category")
    @Expose
    private String skpdCategory;
    /**
     * Check for null before comparing or formatting the letter, so that an ungraded SKPD is shown
     * as having no grade.
     */
    @SerializedName("rank")
    @Expose
    private String rank;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSkpdCategory() {
        return skpdCategory;
    }

    public String getRank() {
        return rank;
    }

}
