/*
 * Contract for posting a JSON key-saving payload with a token; its result type is
 * RemovekeyResponse, the same type key removal uses.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.savekey;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.RemovekeyResponse;

public interface SaveKeyInteractor {
    void post(final Context context, String token, JsonObject jsonObject, InteractorListener<RemovekeyResponse> listener);
}
