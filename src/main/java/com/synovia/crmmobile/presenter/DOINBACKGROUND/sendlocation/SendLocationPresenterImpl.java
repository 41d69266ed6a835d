/*
 * Sends location data in the background. submitData passes the stored context, the token and the
 * JSON body to a sendlocation interactor, which reports back through an InteractorListener typed
 * to SendLocationResponse.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.sendlocation;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.sendlocation.sendlocationInteractor;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.sendlocation.sendlocationInteractorImpl;
import com.synovia.crmmobile.model.SendLocationResponse;
import com.synovia.crmmobile.utils.SessionHandler;

public class SendLocationPresenterImpl implements SendLocationPresenter {

    private final Context context;
    sendlocationInteractor interactor;
    SessionHandler sessionHandler;

    public SendLocationPresenterImpl(Context context) {
        this.context = context;
        // The interactor is built from the same context, so each presenter owns its own instance.
        this.interactor = new sendlocationInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    @Override
    public void submitData(String token, JsonObject data) {

        // The listener takes no action on either outcome, so nothing from this call reaches a
        // screen.
        interactor.post(context, token, data, new InteractorListener<SendLocationResponse>() {
            @Override
            public void onSuccess(SendLocationResponse response) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
