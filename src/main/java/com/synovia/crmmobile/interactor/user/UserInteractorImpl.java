/*
 * Sends each user request through a NetworkServices proxy from NetworkServicesFactory, queues it
 * with Retrofit's enqueue, and turns the three SimpleCallback outcomes (success, failed HTTP
 * status, transport failure) into one listener call. The constructor fills a map from server error
 * codes to localized strings and builds both decoders from that same map. Failed responses or
 * thrown exceptions become text through those decoders. The password update differs: its failed
 * status goes through onHttResponseNot200 and messageDecoder, and a transport failure yields a
 * fixed connection message instead of one derived from the exception.
 */
package com.synovia.crmmobile.interactor.user;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserPostResponse;
import com.synovia.crmmobile.model.UserResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class UserInteractorImpl implements UserInteractor {
    private final static Logger logger
            = LoggerFactory.getLogger(UserInteractorImpl.class);
    /**
     * Used by every failure path except the two in updatePassword; it maps either an error
     * Response or a Throwable to a message.
     */
    private final ErrorResponseDecoder responseDecoder;
    private Context context;

    /**
     * Read only by onHttResponseNot200, which only updatePassword calls.
     */
    ErrorMessageDecoder messageDecoder;

    public UserInteractorImpl(Context context) {
        this.context = context;

        // map untuk error code dari be, ke semua kode error untuk di tampilkan ke user
        Map<String,String> extractedErrorMessage = new HashMap<>();
        // The values are resolved once, here, from the constructor's context, so they follow the
        // locale active when the interactor was built; both decoders then receive this same map.
        extractedErrorMessage.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        extractedErrorMessage.put("UserNotFound", context.getString(R.string.error_user_not_found));
        extractedErrorMessage.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        messageDecoder = new ErrorMessageDecoder(context, extractedErrorMessage);
        responseDecoder = new ErrorResponseDecoder(context, extractedErrorMessage);
    }

    @Override
    public void getUser(Context context, String token, final ListenerGetUser listener) {
        logger.debug("getDetailReport()");

        // A new service proxy is created on every call; nothing is kept between requests.
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<UserResponse> call = networkServices.getUser(token);
        // enqueue returns at once and the request runs in the background; on Android, Retrofit
        // delivers these callbacks on the main thread by default.
        call.enqueue(new SimpleCallback<UserResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<UserResponse> call,
                                                 Response<UserResponse> response) {
                // A success status with no body (Retrofit gives null, for example on a 204) is
                // reported as an error instead of reaching onSuccess.
                if (response.body() != null) {
                    listener.onSuccess(response);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<UserResponse> call,
                                                Response<UserResponse> response) {
                // A non-success HTTP status is turned into text by the response decoder built in
                // the constructor.
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<UserResponse> call, Throwable t) {
                // Reached when no HTTP response was obtained at all, for example a network or
                // conversion exception; the text comes from the exception.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void getUserDetail(Context context, String token, final ListenerGetUserDetail listener) {
        logger.debug("getDetailReport()");

        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<UserDetailResponse> call = networkServices.getUserDetail(token);
        call.enqueue(new SimpleCallback<UserDetailResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<UserDetailResponse> call,
                                                 Response<UserDetailResponse> response) {
                // The response is passed on without a body check, so a listener here may receive a
                // Response whose body is null.
                listener.onSuccess(response);
            }

            @Override
            protected void onHttpResponseFailed(Call<UserDetailResponse> call,
                                                Response<UserDetailResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void updateProfil(Context context, String token, JsonObject data, InteractorListener<UserPostResponse> listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<UserPostResponse> call = networkServices.postUser(
                token,
                data
        );

        call.enqueue(new SimpleCallback<UserPostResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                // Only the parsed body reaches the listener; status and headers are not passed on,
                // and the body may be null if the server sent none.
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<UserPostResponse> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }

    @Override
    public void updatePassword(Context context, String token, JsonObject data, InteractorListener<UserPostResponse> listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<UserPostResponse> call = networkServices.postPassword(
                token,
                data
        );

        call.enqueue(new SimpleCallback<UserPostResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<UserPostResponse> call, Response<UserPostResponse> response) {
                // Non-success statuses here go through messageDecoder, while the other three
                // methods use responseDecoder.
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<UserPostResponse> call, Throwable t) {
                // This reads the method's context parameter, not the context field set in the
                // constructor.
                listener.onError(context.getString(R.string.connection_problem));
            }
        });
    }

    /**
     * Wildcard types let one helper serve any response and listener pair, since it only forwards
     * the decoded message.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        listener.onError(messageDecoder.getErrorMessage(response));
    }
}
