/*
 * Declares the user account calls: two reads that hand back the raw Retrofit Response through
 * their own listener types, and two writes that send a JsonObject and report through the shared
 * InteractorListener. Each method takes a Context and a token and returns nothing, so results
 * arrive only through the listener.
 */
package com.synovia.crmmobile.interactor.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserPostResponse;
import com.synovia.crmmobile.model.UserResponse;

import retrofit2.Response;

public interface UserInteractor {
    void getUser(Context context,
                 String token,
                 ListenerGetUser listener);

    void getUserDetail(Context context,
                       String token,
                       ListenerGetUserDetail listener);

    void updateProfil(Context context,
                      String token,
                      JsonObject data,
                      InteractorListener<UserPostResponse> listener);

    void updatePassword(Context context,
                        String token,
                        JsonObject data,
                        InteractorListener<UserPostResponse> listener);

    /**
     * Success receives the whole Response, so callers can read status and headers as well as the
     * body; errors arrive as ready-to-show text.
     */
    interface ListenerGetUser {
        void onSuccess(Response<UserResponse> response);

        void onError(String message);
    }

    interface ListenerGetUserDetail {
        void onSuccess(Response<UserDetailResponse> response);

        void onError(String message);
    }
}
