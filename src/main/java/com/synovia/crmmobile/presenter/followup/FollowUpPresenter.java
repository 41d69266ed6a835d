package com.synovia.crmmobile.presenter.followup;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.model.SendReport;

/**
 * Sends follow-up data to the server.
 */
public interface FollowUpPresenter {
    /**
     * type chooses the request: "process", "dispatch" or "coordination"; any other value sends
     * nothing.
     */
    void submitData(String ajIdentifier, String spajCode, String type, JsonObject jsonObject);
    void submitComplete(SendReport s, String ajIdentifier, String type);
    /**
     * Sends a completed follow-up with location, image and remarks.
     */
    void submitDataComplete(String spaj,
                    String ajIdentifier,
                    String type,
                    String choosen,
                    String location,
                    double latitude,
                    double longitude,
                    Uri uri,
                    byte[] imageBytes,
                    int REQUEST_CODE,
                    String remarks,
                    String status
                    );
}
