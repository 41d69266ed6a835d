package com.synovia.crmmobile.presenter.user;

import com.google.gson.JsonObject;

/**
 * Loads and updates the signed-in user's data under a session token; results reach the view
 * through UserView callbacks.
 */
public interface UserPresenter {
    void getUser(String token);

    void getUserDetail(String token);

    /**
     * data is the JSON body of the post, built by the caller.
     */
    void updateUser(String token, JsonObject data);

    void updatePassword(String token, JsonObject data);
}
