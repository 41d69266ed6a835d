/*
 * Contract for posting a JSON location payload with a token and reporting a SendLocationResponse
 * or an error message to an InteractorListener.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.sendlocation;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.SendLocationResponse;

public interface sendlocationInteractor {
    void post(final Context context, String token, JsonObject jsonObject, InteractorListener<SendLocationResponse> listener);
}
