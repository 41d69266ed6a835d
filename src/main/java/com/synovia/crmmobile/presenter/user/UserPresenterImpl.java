/*
 * Each of the four requests runs in the same order: show progress on the view, call the matching
 * interactor method with the stored context and the token, then in either callback dismiss
 * progress before showing the result or the error. Profile and password updates share one listener
 * type, and both show only the message from the reply. No state is kept between calls beyond the
 * view, the context and the interactor.
 */
package com.synovia.crmmobile.presenter.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.user.UserInteractor;
import com.synovia.crmmobile.interactor.user.UserInteractorImpl;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserPostResponse;
import com.synovia.crmmobile.model.UserResponse;
import com.synovia.crmmobile.presenter.user.view.UserView;

import retrofit2.Response;

/**
 * Drives UserView from the user interactor: progress for the whole call, then the loaded data, the
 * server's confirmation message, or the error message.
 */
public class UserPresenterImpl implements UserPresenter {
    private final Context context;
    private final UserView vView;
    UserInteractor interactor;

    public UserPresenterImpl(UserView vView, Context context) {
        this.context = context;
        this.vView = vView;
        // Each presenter builds its own interactor from the given context.
        interactor = new UserInteractorImpl(context);
    }

    @Override
    public void getUser(String token) {
        vView.showProgres();
        // The whole Retrofit Response goes to the view, not just its body.
        interactor.getUser(context, token, new UserInteractor.ListenerGetUser() {
            @Override
            public void onSuccess(Response<UserResponse> response) {
                vView.dismisProgres();
                vView.updateViewUser(response);
            }

            @Override
            public void onError(String message) {
                // Progress is dismissed on both paths, so an error never leaves the progress
                // showing.
                vView.dismisProgres();
                vView.showSnackbarError(message);
            }
        });
    }

    @Override
    public void getUserDetail(String token) {
        vView.showProgres();
        // Same flow as getUser, but the view gets the detail reply, which adds the username and
        // SKPD name.
        interactor.getUserDetail(context, token, new UserInteractor.ListenerGetUserDetail() {
            @Override
            public void onSuccess(Response<UserDetailResponse> response) {
                vView.dismisProgres();
                vView.updateViewUserDetail(response);
            }

            @Override
            public void onError(String message) {
                vView.dismisProgres();
                vView.showSnackbarError(message);
            }
        });
    }

    @Override
    public void updateUser(String token, JsonObject data) {
        vView.showProgres();
        // Here the listener gets the parsed reply rather than a Response, so getMessage is read
        // from it directly; the profile update goes through updateProfil.
        interactor.updateProfil(context, token, data, new InteractorListener<UserPostResponse>() {
            @Override
            public void onSuccess(UserPostResponse response) {
                vView.dismisProgres();
                vView.showSnackbarSuccess(response.getMessage());
            }

            @Override
            public void onError(String message) {
                vView.dismisProgres();
                vView.showSnackbarError(message);
            }
        });
    }

    @Override
    public void updatePassword(String token, JsonObject data) {
        vView.showProgres();
        // Same flow as updateUser, but against the interactor's password call, with the caller's
        // data handed over as built.
        interactor.updatePassword(context, token, data, new InteractorListener<UserPostResponse>() {
            @Override
            public void onSuccess(UserPostResponse response) {
                vView.dismisProgres();
                vView.showSnackbarSuccess(response.getMessage());
            }

            @Override
            public void onError(String message) {
                vView.dismisProgres();
                vView.showSnackbarError(message);
            }
        });
    }
}
