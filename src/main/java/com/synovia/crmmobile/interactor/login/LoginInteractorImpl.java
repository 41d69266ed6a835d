/*
 * Logs a user in by sending the caller's JSON payload through a service from
 * NetworkServicesFactoryWithoutIntercept, unlike the list interactors, and turns the asynchronous
 * result into one listener call. A map built once in the constructor links server error
 * identifiers to localized strings and is passed to the error decoders. Failed HTTP responses and
 * transport exceptions are both rendered as text by ErrorResponseDecoder.
 */
package com.synovia.crmmobile.interactor.login;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.LoginResponse;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactoryWithoutIntercept;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class LoginInteractorImpl implements LoginInteractor {
    private final static Logger logger = LoggerFactory.getLogger(LoginInteractorImpl.class);
    private Context context;
    SessionHandler sessionHandler;
    private ErrorMessageDecoder messageDecoder;
    private final ErrorResponseDecoder responseDecoder;


    /**
     * Keys are error identifiers the decoders match; values come from string resources, so the
     * messages follow the app's current locale. Both decoders receive the same map instance.
     */
    public LoginInteractorImpl(Context context){
        this.context = context;
        Map<String, String> errorMessages = new HashMap<>();
        errorMessages.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorMessages.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorMessages.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));
        sessionHandler = SessionHandler.getInstance(context);
        messageDecoder = new ErrorMessageDecoder(context, errorMessages);
        responseDecoder = new ErrorResponseDecoder(context, errorMessages);
    }

    @Override
    public void loginUser(Context context, JsonObject data, final InteractorListener<LoginResponse> listener) {
        NetworkServices networkServices = NetworkServicesFactoryWithoutIntercept.createService(NetworkServices.class);
        Call<LoginResponse> call = networkServices.login(data);
        call.enqueue(new SimpleCallback<LoginResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoginResponse loginResponse = response.body();
                // Either a missing body or missing data is a failure, so onSuccess only runs with
                // data present.
                if (loginResponse == null || loginResponse.getData() == null) {
                    Log.d("Login gagal", "gagal");
                    listener.onError("Error response tidak dikenali");

                } else {
                    listener.onSuccess(loginResponse);
                    Log.d("Login sukses", response.body().toString());
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<LoginResponse> call, Response<LoginResponse> response) {
                // The whole Response is handed to responseDecoder, which was set up with the
                // constructor's error map.
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Transport exceptions go through the same decoder, so login has no fixed timeout
                // message of its own.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }


    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errorMessage = messageDecoder.getErrorMessage(response);
        listener.onError(response.code() + ":" + errorMessage);
    }


}
