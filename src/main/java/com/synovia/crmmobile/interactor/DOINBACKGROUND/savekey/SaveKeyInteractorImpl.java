/*
 * Posts a JSON payload with a token to the server's saveKey endpoint and reports the result to an
 * InteractorListener. The result type is RemovekeyResponse, the same one key removal uses. The
 * constructor builds an ErrorMessageDecoder from three error codes mapped to localized texts. post
 * uses a client from NetworkServicesFactoryWithoutIntercept and enqueues the call. The
 * SimpleCallback then sends the body to onSuccess, a failed HTTP response through the decoder to
 * onError, or a transport failure to onError with the connection-problem text.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.savekey;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactoryWithoutIntercept;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SaveKeyInteractorImpl implements SaveKeyInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public SaveKeyInteractorImpl(Context context){
        this.context=context;

        // Localized texts are resolved now, so later locale changes do not affect them.
        Map<String, String> errorCodeMap = new HashMap<>();
        errorCodeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorCodeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorCodeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        this.messageDecoder = new ErrorMessageDecoder(context, errorCodeMap);
    }


    @Override
    public void post(final Context context, String token, JsonObject jsonObject, final InteractorListener<RemovekeyResponse> listener) {
        NetworkServices methodCall = NetworkServicesFactoryWithoutIntercept.createService(NetworkServices.class);
        // Asynchronous: post returns before the listener is called.
        methodCall.saveKey(token, jsonObject).enqueue(new SimpleCallback<RemovekeyResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<RemovekeyResponse> call, Response<RemovekeyResponse> response) {
                listener.onSuccess(response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<RemovekeyResponse> call, Response<RemovekeyResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<RemovekeyResponse> call, Throwable t) {
                // The message comes from the context given to post, not the constructor's.
                listener.onError(context.getString(R.string.connection_problem));
            }
        });
    }


    /**
     * Decodes the failed response into readable text and passes it to onError.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errMessage = messageDecoder.getErrorMessage(response);
        listener.onError(errMessage);
    }

}
