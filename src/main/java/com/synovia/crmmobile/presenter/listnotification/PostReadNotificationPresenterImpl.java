/*
 * Sends a read-notification request through NotificationInteractorImpl and reports the outcome to
 * a PostReadNotificationView: success calls removeIndicatorList and failure passes the message to
 * showSnackBarMessageReadNotif.
 */
package com.synovia.crmmobile.presenter.listnotification;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.listnotification.NotificationInteractor;
import com.synovia.crmmobile.interactor.listnotification.NotificationInteractorImpl;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.presenter.listnotification.view.PostReadNotificationView;
import com.synovia.crmmobile.utils.SessionHandler;

public class PostReadNotificationPresenterImpl implements PostReadNotificationPresenter {
    PostReadNotificationView view;
    NotificationInteractor interactor;
    SessionHandler sessionHandler;
    private final Context context;

    public PostReadNotificationPresenterImpl(final PostReadNotificationView view, Context context) {
        this.context = context;
        this.view = view;
        this.interactor = new NotificationInteractorImpl(context);
        this.sessionHandler = SessionHandler.getInstance(context);
    }

    @Override
    public void submitData(String token, JsonObject jsonObject) {
        // The token and JSON body go to postReadAt unchanged; the PostTLResponse payload is not
        // read, only the fact that the call succeeded.
        interactor.postReadAt(context, token, jsonObject, new InteractorListener<PostTLResponse>() {
            @Override
            public void onSuccess(PostTLResponse postTLResponse) {
                view.removeIndicatorList();
            }

            @Override
            public void onError(String msg) {
                view.showSnackBarMessageReadNotif(msg);
            }
        });
    }
}
