/*
 * Notification operations against the network service: fetching a page of notifications, fetching
 * a notification count, and posting a read-at update. The list and read-at calls report through
 * the shared InteractorListener. The count call uses ListenerNotification, whose success also
 * receives a ListNotificationResponse.
 */
package com.synovia.crmmobile.interactor.listnotification;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.model.PostTLResponse;

public interface NotificationInteractor {

    /**
     * page is forwarded to the service together with the app id and user id filters.
     */
    void getListNotification(Context context, String token, int page, String appId, String userId, InteractorListener<ListNotificationResponse> interactorListener);

    /**
     * Takes no page, only the token, app id and user id.
     */
    void getCountNotification(Context context, String token, String appId, String userId, ListenerNotification interactorListener);

    /**
     * The JSON object is sent unchanged as the request payload.
     */
    void postReadAt(Context context, String token, JsonObject jsonObject, InteractorListener<PostTLResponse> interactorListener);

    interface ListenerNotification {
        void onSuccess(ListNotificationResponse results);
        void onError(String msg);
    }
}
