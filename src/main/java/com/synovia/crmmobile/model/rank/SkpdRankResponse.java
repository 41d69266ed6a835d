/*
 * Top-level ranking reply that Gson decodes into lists of ranking entries plus a generated_at
 * string. Each list is set from its JSON array, or stays null when the key is absent.
 */
package com.synovia.crmmobile.model.rank;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkpdRankResponse {
    /**
     * Initialised to null, so a reply without skpd_ranks makes getSkpdRank return null rather than
     * an empty list.
     */
    @SerializedName("skpd_ranks")
    @Expose
    private List<SkpdRankDataResponse> skpdRank = null;

    @SerializedName("kelurahan_rank")
    @Expose
    private List<KelurahanRankDataResponse> kelurahanRank = null;

    @SerializedName("generated_at")
    @Expose
    private String generatedAt;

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
