/*
 * Sends a key removal request and routes the outcome to a RemoveKeyView. submitData hands the
 * token and JSON body to a removekey interactor, whose listener forwards a RemovekeyResponse to
 * afterRemoveKey or an error message to showSnackbar.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.removekey.removekeyInteractor;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.removekey.removekeyInteractorImpl;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.utils.SessionHandler;

public class RemoveKeyPresenterImpl implements RemoveKeyPresenter {
    private final Context context;
    RemoveKeyView view;
    removekeyInteractor interactor;
    SessionHandler sessionHandler;


    /**
     * The view is kept for the presenter's lifetime and is called from the interactor's callbacks,
     * so it must be non-null before submitData runs.
     */
    public RemoveKeyPresenterImpl(RemoveKeyView view, Context context) {
        this.context = context;
        this.view = view;
        interactor = new removekeyInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    @Override
    public void submitData(String token, JsonObject data) {

        interactor.post(context, token, data, new InteractorListener<RemovekeyResponse>() {
            @Override
            public void onSuccess(RemovekeyResponse response) {

                view.afterRemoveKey(response);
            }

            @Override
            public void onError(String message) {
                view.showSnackbar(message);

            }
        });
    }
}
