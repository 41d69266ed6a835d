/*
 * Contract for a key removal request that carries an access token and a JSON body.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey;

import com.google.gson.JsonObject;

public interface RemoveKeyPresenter {
    void submitData(String token, JsonObject data);
}
