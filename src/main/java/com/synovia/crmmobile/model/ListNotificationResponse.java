package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper for notification rows under "data". The unread-count reply uses the same shape,
 * with the count in the first row.
 */
public class ListNotificationResponse {

    /**
     * For the unread count, a null or empty list leaves no first row to read the count from.
     */
    @SerializedName("data")
    @Expose
    private List<ListNotificationDataResponse> data = null;

    public List<ListNotificationDataResponse> getData() {
        return data;
    }

}
