package com.synovia.crmmobile.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to saving or removing the push key of this device; the message is only logged.
 */
public class RemovekeyResponse {

    /**
     * Null when the reply carries no message; the value is only logged, never shown.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
