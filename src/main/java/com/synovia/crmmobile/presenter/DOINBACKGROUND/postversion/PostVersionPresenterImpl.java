/*
 * Sends version data in the background. submitData passes the stored context, the token and the
 * JSON body to a postversion interactor, which reports back through an InteractorListener typed to
 * PostVersionAppResponse.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.postversion;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.postversion.postversionInteractor;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.postversion.postversionInteractorImpl;
import com.synovia.crmmobile.model.PostVersionAppResponse;
import com.synovia.crmmobile.utils.SessionHandler;

public class PostVersionPresenterImpl implements PostVersionPresenter {

    private final Context context;
    postversionInteractor interactor;
    SessionHandler sessionHandler;

    public PostVersionPresenterImpl(Context context) {
        this.context = context;
        // The interactor is built from the same context, so each presenter owns its own instance.
        this.interactor = new postversionInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    @Override
    public void submitData(String token, JsonObject data) {

        // The listener takes no action on either outcome, so nothing from this call reaches a
        // screen or the session handler.
        interactor.post(context, token, data, new InteractorListener<PostVersionAppResponse>() {
            @Override
            public void onSuccess(PostVersionAppResponse response) {

            }

            @Override
            public void onError(String message) {

            }
        });
    }
}
