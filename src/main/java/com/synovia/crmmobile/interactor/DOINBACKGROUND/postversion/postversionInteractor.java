/*
 * Contract for posting a JSON version payload with a token and reporting a PostVersionAppResponse
 * or an error message to an InteractorListener.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.postversion;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.PostVersionAppResponse;

public interface postversionInteractor {
    void post(final Context context, String token, JsonObject jsonObject, InteractorListener<PostVersionAppResponse> listener);
}
