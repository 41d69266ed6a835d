/*
 * Declares the login call, which submits a caller-built JSON payload and reports a LoginResponse
 * or an error message through InteractorListener.
 */
package com.synovia.crmmobile.interactor.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.LoginResponse;

public interface LoginInteractor {
    void loginUser(
            Context context,
            JsonObject data,
            InteractorListener<LoginResponse> listener
    );
}
