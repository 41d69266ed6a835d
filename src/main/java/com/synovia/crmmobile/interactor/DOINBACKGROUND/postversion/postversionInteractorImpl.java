/*
 * Sends the app version JSON to the server through Retrofit and reports the outcome to an
 * InteractorListener. The constructor builds an ErrorMessageDecoder from three error codes mapped
 * to localized texts. post then creates a NetworkServices client from NetworkServicesFactory and
 * enqueues sendVersion, so it returns before any result arrives. The SimpleCallback sends a
 * successful response's body to onSuccess, a failed HTTP response through the decoder to onError,
 * and a transport failure to onError with the connection-problem text.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.postversion;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.PostVersionAppResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class postversionInteractorImpl implements postversionInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public postversionInteractorImpl(Context context){
        this.context=context;

        // Texts are read from resources once, here, so they follow this context's locale at
        // construction time.
        Map<String, String> errorCodeMap = new HashMap<>();
        errorCodeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorCodeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorCodeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        this.messageDecoder = new ErrorMessageDecoder(context, errorCodeMap);
    }


    @Override
    public void post(final Context context, String token, JsonObject jsonObject, final InteractorListener<PostVersionAppResponse> listener) {
        NetworkServices methodCall = NetworkServicesFactory.createService(NetworkServices.class);
        // A fresh service is created on every call; enqueue runs the request asynchronously.
        methodCall.sendVersion(token, jsonObject).enqueue(new SimpleCallback<PostVersionAppResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<PostVersionAppResponse> call, Response<PostVersionAppResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<PostVersionAppResponse> call, Response<PostVersionAppResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<PostVersionAppResponse> call, Throwable t) {
                // Uses the context passed to post, not the stored field.
                listener.onError(context.getString(R.string.connection_problem));
            }
        });
    }


    /**
     * Turns a failed HTTP response into a user-facing message via the decoder built in the
     * constructor.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errMessage = messageDecoder.getErrorMessage(response);
        listener.onError(errMessage);
    }

}
