/*
 * Runs a login. It shows progress, builds a JSON body from the credentials and device details, and
 * hands the body to LoginInteractorImpl. On success it enables the OneSignal subscription, stores
 * the token, the login flag, the username and the user's profile fields in the SessionHandler
 * singleton, then closes progress and moves to the list screen. On error it shows the message and
 * closes progress.
 */
package com.synovia.crmmobile.presenter.login;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.login.LoginInteractor;
import com.synovia.crmmobile.interactor.login.LoginInteractorImpl;
import com.synovia.crmmobile.model.LoginResponse;
import com.synovia.crmmobile.presenter.login.view.LoginView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.onesignal.OneSignal;

public class LoginPresenterImpl implements LoginPresenter {

    private final Context context;
    private final LoginView vView;
    SessionHandler sessionHandler;
    LoginInteractor interactor;
    /**
     * Holds the request body of the latest login call, and each call replaces it with a new
     * object.
     */
    private JsonObject gsonResultData;

    public LoginPresenterImpl(LoginView vView, Context context) {
        this.context = context;
        this.vView = vView;
        interactor = new LoginInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    public void login(final String username, final String password, String deviceName, String deviceManufacturer, String osVersion) {
        vView.showProgress();

        gsonResultData = new JsonObject();
        gsonResultData.addProperty("username", username);
        gsonResultData.addProperty("password", password);
        // The device model and manufacturer are joined with a single space into one field.
        gsonResultData.addProperty("device_model", deviceName + " " + deviceManufacturer);
        gsonResultData.addProperty("os_version", osVersion);
        gsonResultData.addProperty("device_platform", "Android");

        interactor.loginUser(context, gsonResultData, new InteractorListener<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // The subscription is enabled only after a successful login and never on the error
                // path.
                OneSignal.setSubscription(true);

                // The session is filled before goList, so the token and ids are already stored
                // when the next screen opens; numeric ids are stored as text, for example id 42
                // becomes "42".
                sessionHandler.updateToken(response.getToken());
                sessionHandler.updateIsLoggedIn(true);
                sessionHandler.updateUsername(username);
                sessionHandler.updateUserId(String.valueOf(response.getData().getIdUser()));
                sessionHandler.updateFullName(response.getData().getFullname());
                sessionHandler.updateUserLevel(String.valueOf(response.getData().getIdUserLevel()));
                sessionHandler.updateIdGroup(String.valueOf(response.getData().getIdGroup()));
                sessionHandler.updateIdSkpd(String.valueOf(response.getData().getIdSkpd()));
                sessionHandler.updateIdWilayah(String.valueOf(response.getData().getIdWilayah()));
                sessionHandler.updateNamaSkpd(response.getData().getNamaSkpd());

                vView.dismissProgress();
                vView.goList();
            }

            @Override
            public void onError(String message) {
                // An error leaves the session as it was, because nothing is written to
                // SessionHandler on this path.
                vView.showSnackBarMessage(message);
                vView.dismissProgress();
            }
        });
    }
}
