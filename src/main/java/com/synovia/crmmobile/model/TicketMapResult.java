/*
 * Carries the single is_same_kecamatan flag from JSON; as a boxed Boolean it may be true, false,
 * or null when the key is missing.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TicketMapResult {

    @SerializedName("is_same_kecamatan")
    @Expose
    private Boolean isSameKecamatan;

    public Boolean getIsSameKecamatan() {
        return isSameKecamatan;
    }

    public void setIsSameKecamatan(Boolean isSameKecamatan) {
        this.isSameKecamatan = isSameKecamatan;
    }
}
