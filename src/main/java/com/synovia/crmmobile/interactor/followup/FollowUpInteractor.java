/*
 * Contract for the follow-up actions on a report. postData sends a JSON status change, while
 * postComplete and postDataComplete send a completion with form fields and an image. postComplete
 * works from a SendReport whose image it resizes itself, and postDataComplete works from bytes the
 * caller already holds. All results come back through InteractorListener.
 */
package com.synovia.crmmobile.interactor.followup;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.model.SendReport;

public interface FollowUpInteractor {

    void postData(Context context, String token, String type, String value, JsonObject newValue,
                  InteractorListener<PostTLResponse> interactorListener);

    void postComplete(Context context, SendReport sendReport, String value, String token,
                      InteractorListener<PostTLResponse> interactorListener);

    void postDataComplete(Context context, String token, String value, String type,
                          String idReport,  String comment, double latitude,
                          double longitude, Uri imageUri, byte[] image, int labelID, String labelOther,
                          String updatedAt, InteractorListener<PostTLResponse> interactorListener);

}
