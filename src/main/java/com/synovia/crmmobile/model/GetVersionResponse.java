package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The app version the store offers. play_store_version is the version code as text, compared
 * with this build's code after Integer.parseInt.
 */
public class GetVersionResponse {

    @SerializedName("announcement")
    @Expose
    private Integer announcement;
    /**
     * 1 makes the update mandatory.
     */
    @SerializedName("force_update")
    @Expose
    private Integer forceUpdate;
    /**
     * Must be digits only, e.g. "42". Null or text such as "1.4" makes parseInt throw.
     */
    @SerializedName("play_store_version")
    @Expose
    private String playStoreVersion;
    @SerializedName("version_name")
    @Expose
    private String versionName;

    public Integer getAnnouncement() {
        return announcement;
    }

    /**
     * Null when the key is absent. Unboxing it for a comparison with 1 would then throw.
     */
    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getPlayStoreVersion() {
        return playStoreVersion;
    }

    public String getVersionName() {
        return versionName;
    }

}
