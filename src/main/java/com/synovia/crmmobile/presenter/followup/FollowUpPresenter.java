/*
 * Presenter contract for sending follow-up data to the server as a typed JSON body, as a
 * SendReport, or as a completed follow-up with location, image and label.
 */
package com.synovia.crmmobile.presenter.followup;

import android.net.Uri;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.model.SendReport;

public interface FollowUpPresenter {
    /**
     * FollowUpPresenterImpl acts only on the types process, dispatch and coordination.
     */
    void submitData(String token, String sumber, String type, JsonObject jsonObject);
    void submitComplete(SendReport s, String sumber, String token);
    /**
     * Sends a completed follow-up with comment, location, image and label.
     */
    void submitDataComplete(String token,
                    String sumber,
                    String type,
                    String idReport,
                    String comment,
                    double latitude,
                    double longitude,
                    Uri uri,
                    byte[] imageBytes,
                    int labelID,
                    String labelOther,
                    String updatedAt
                    );
}
