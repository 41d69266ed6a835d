/*
 * Contract for posting location data as a JSON body with an access token.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.sendlocation;

import com.google.gson.JsonObject;

public interface SendLocationPresenter {
    void submitData(String token, JsonObject data);
}
