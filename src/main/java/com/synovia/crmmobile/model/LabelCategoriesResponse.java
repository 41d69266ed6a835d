package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One completion label of a report category; the list arrives as a bare JSON array.
 */
public class LabelCategoriesResponse {

    /**
     * Primitive: a missing id reads 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("label")
    @Expose
    private String label;
    /**
     * 1 for the "other" label, which asks the officer for a text of their own.
     */
    @SerializedName("is_other")
    @Expose
    private int isOther;

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Any value other than 1, including 0 when the key is absent, counts as a regular label.
     */
    public int getIsOther() {
        return isOther;
    }

}
