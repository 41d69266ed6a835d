/*
 * Sends a key save request through a savekey interactor and reports the outcome to a
 * RemoveKeyView, the same view type the removal presenter uses. The interactor's listener is typed
 * to RemovekeyResponse; success goes to afterRemoveKey and errors go to showSnackbar.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.savekey;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.savekey.SaveKeyInteractor;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.savekey.SaveKeyInteractorImpl;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.utils.SessionHandler;

public class SaveKeyPresenterImpl implements SaveKeyPresenter {
    private final Context context;
    RemoveKeyView view;
    SaveKeyInteractor interactor;
    SessionHandler sessionHandler;


    public SaveKeyPresenterImpl(RemoveKeyView view, Context context) {
        this.context = context;
        this.view = view;
        interactor = new SaveKeyInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    @Override
    public void submitData(String token, JsonObject data) {

        // A screen implementing RemoveKeyView gets afterRemoveKey for both saves and removals, so
        // the callback alone cannot tell them apart.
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
