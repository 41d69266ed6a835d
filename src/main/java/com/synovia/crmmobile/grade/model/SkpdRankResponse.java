/*
 * Top-level Gson model for the rank response. It holds the generation time as a raw string,
 * together with one list of SKPD rows and one list of kelurahan rows.
 */
package com.synovia.crmmobile.grade.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkpdRankResponse {

    @SerializedName("generated_at")
    @Expose
    private String generatedAt;
    @SerializedName("skpd_ranks")
    @Expose
    private List<SkpdRankDataResponse> skpdRank = null;
    @SerializedName("kelurahan_rank")
    @Expose
    private List<KelurahanRankDataResponse> kelurahanRank = null;

    public List<SkpdRankDataResponse> getSkpdRank() {
        return skpdRank;
    }

    public void setSkpdRank(List<SkpdRankDataResponse> skpdRank) {
        this.skpdRank = skpdRank;
    }

    public String getGeneratedAt() {
        return generatedAt;
    }

    public void setGeneratedAt(String generatedAt) {
        this.generatedAt = generatedAt;
    }

}
