/*
 * Sends a location JSON payload with a token to the server and reports the outcome to an
 * InteractorListener. The constructor builds an ErrorMessageDecoder from three error codes mapped
 * to localized texts. post creates a NetworkServices client from NetworkServicesFactory and
 * enqueues sendLocation, so it returns before the server replies. The SimpleCallback gives a
 * successful body to onSuccess, routes a failed HTTP response through the decoder to onError, and
 * reports a transport failure to onError with the connection-problem string.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.sendlocation;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.SendLocationResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class sendlocationInteractorImpl implements sendlocationInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public sendlocationInteractorImpl(Context context){
        this.context=context;

        // Error texts are fixed at construction from this context's resources.
        Map<String, String> errorCodeMap = new HashMap<>();
        errorCodeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorCodeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorCodeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        this.messageDecoder = new ErrorMessageDecoder(context, errorCodeMap);
    }


    @Override
    public void post(final Context context, String token, JsonObject jsonObject, final InteractorListener<SendLocationResponse> listener) {
        NetworkServices methodCall = NetworkServicesFactory.createService(NetworkServices.class);
        // A new client is built per call and the request is queued asynchronously.
        methodCall.sendLocation(token, jsonObject).enqueue(new SimpleCallback<SendLocationResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<SendLocationResponse> call, Response<SendLocationResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<SendLocationResponse> call, Response<SendLocationResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<SendLocationResponse> call, Throwable t) {
                // Reads the text through the context argument of post.
                listener.onError(context.getString(R.string.connection_problem));
            }
        });
    }


    /**
     * Turns a non-success HTTP response into a message via the decoder and reports it.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errMessage = messageDecoder.getErrorMessage(response);
        listener.onError(errMessage);
    }

}
