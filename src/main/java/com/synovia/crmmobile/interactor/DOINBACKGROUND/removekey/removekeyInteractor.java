/*
 * Contract for posting a JSON key-removal payload with a token and reporting a RemovekeyResponse
 * or an error message to an InteractorListener.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.removekey;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.RemovekeyResponse;

public interface removekeyInteractor {
    void post(final Context context, String token, JsonObject jsonObject, InteractorListener<RemovekeyResponse> listener);
}
