package com.synovia.crmmobile.common.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a refused request: {"code": "UserNotFound", "message": "...", "error": {"code": "...",
 * "message": "..."}}. code is the key the decoders' code maps are looked up with. The nested
 * "error", when present, holds the more precise code and message and takes priority.
 */
public class ErrorResponse {

    /**
     * Null when the body carries only the nested error.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Gson leaves this null when "error" is absent, so check it before reading its code or
     * message.
     */
    @SerializedName("error")
    @Expose
    private ErrorData errorData;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ErrorData getErrorData() {
        return errorData;
    }

    @Override
    public String toString() {
        // Null parts print as "null", e.g. ErrorResponse{code=UserNotFound, message=...,
        // error=null}.
        return "ErrorResponse{code=" + code + ", message=" + message + ", error=" + errorData + "}";
    }

    /**
     * The nested error of a refused request.
     */
    public static class ErrorData {

        /**
         * Either part may be null when the server leaves its key out.
         */
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("message")
        @Expose
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return "{code=" + code + ", message=" + message + "}";
        }
    }
}
