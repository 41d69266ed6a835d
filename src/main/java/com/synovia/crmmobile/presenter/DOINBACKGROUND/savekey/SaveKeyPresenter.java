/*
 * Contract for a key save request that carries an access token and a JSON body.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.savekey;

import com.google.gson.JsonObject;

public interface SaveKeyPresenter {
    void submitData(String token, JsonObject data);
}
