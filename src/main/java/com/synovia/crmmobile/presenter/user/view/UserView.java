package com.synovia.crmmobile.presenter.user.view;

import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserResponse;

import retrofit2.Response;

/**
 * Callbacks the user presenter drives; every request shows progress first and dismisses it before
 * its result or error arrives.
 */
public interface UserView {
    void showProgres();
    void dismisProgres();
    void showSnackbarSuccess(String message);
    void showSnackbarError(String message);
    /**
     * Gets the raw Retrofit Response, whose body is null on a non-2xx reply, so the view must
     * check it.
     */
    void updateViewUser(Response<UserResponse> response);
    void updateViewUserDetail(Response<UserDetailResponse> response);
}
