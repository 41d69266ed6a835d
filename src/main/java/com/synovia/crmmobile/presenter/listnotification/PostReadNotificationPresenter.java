/*
 * Posts a read-notification request built from a token and JSON body.
 */
package com.synovia.crmmobile.presenter.listnotification;

import com.google.gson.JsonObject;

public interface PostReadNotificationPresenter {
    void submitData(String token, JsonObject jsonObject);
}
