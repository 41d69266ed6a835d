/*
 * Contract for sending a version JSON body to the server along with an access token.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.postversion;

import com.google.gson.JsonObject;

public interface PostVersionPresenter {

    void submitData(String token, JsonObject data);
}
