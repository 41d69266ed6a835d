package com.synovia.crmmobile.common.apiservice;

import java.io.IOException;

/**
 * Error thrown when request is rejected by F5.
 *
 */
public class F5RequestRejectedException extends IOException {

    /**
     * <strong>F5</strong> rejection message.
     */
    private final String rejectionMessage;

    /**
     * <strong>F5</strong> support code.
     */
    private final String supportId;


    /**
     * Creates new instance of <code>F5RequestRejectedException</code>.
     *
     * @param rejectionMessage Request rejection message.
     * @param supportId        <strong>F5</strong> support ID.
     * @param msg              Exception message.
     * @param e                Exception.
     */
    public F5RequestRejectedException(String rejectionMessage, String supportId, String msg, Throwable e) {
        // The cause may be null.
        super(msg, e);
        this.rejectionMessage = rejectionMessage;
        this.supportId = supportId;
    }

    /**
     * Creates new instance of <code>F5RequestRejectedException</code>.
     *
     * @param rejectionMessage Request rejection message.
     * @param supportId        <strong>F5</strong> support ID.
     * @param msg              Exception message.
     */
    public F5RequestRejectedException(String rejectionMessage, String supportId, String msg) {
        this(rejectionMessage, supportId, msg, null);
    }

    /**
     * Gets <strong>F5</strong> rejection message.
     */
    public String getRejectionMessage() {
        // Holds the full response body text that triggered the rejection.
        return rejectionMessage;
    }

    /**
     * Gets <strong>F5</strong> support code.
     */
    public String getSupportId() {
        return supportId;
    }
}
