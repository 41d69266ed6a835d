package com.synovia.crmmobile.interactor.listnotification;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.model.PostTLResponse;

/**
 * Notification operations: paged listing, an unread count, and marking items read.
 */
public interface NotificationInteractor {

    /**
     * itemCount is forwarded to the service together with the id and role filters.
     */
    void getListNotification(Context context, String token, int itemCount, String id, String role, InteractorListener<ListNotificationResponse> interactorListener);

    /**
     * The count endpoint returns a ListNotificationResponse, so it reuses that listener type.
     */
    void getCountNotification(Context context, String token, String id, String role, ListenerNotification interactorListener);

    /**
     * Posts a JSON payload to record that notifications were read.
     */
    void postReadAt(Context context, String token, JsonObject jsonObject, InteractorListener<PostTLResponse> interactorListener);

    interface ListenerNotification {
        void onSuccess(ListNotificationResponse results);
        void onError(String msg);
    }
}
