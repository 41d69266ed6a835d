/*
 * Decodes a reply holding a message string and a nested payload object. Each is mapped from its
 * JSON key by @SerializedName and stays null when absent.
 */
package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPostResponse {
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Nested object decoded with its own field mappings; it is null when the key is missing or the
     * JSON value is null.
     */
    @SerializedName("payload")
    @Expose
    private UserPostDataResponse payload;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserPostDataResponse getPayload() {
        return payload;
    }

    public void setPayload(UserPostDataResponse payload) {
        this.payload = payload;
    }
}
