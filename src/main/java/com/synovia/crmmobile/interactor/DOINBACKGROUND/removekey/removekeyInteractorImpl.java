/*
 * Asks the server to remove a key by posting a JSON payload with a token, and reports the result
 * to an InteractorListener. The constructor builds an ErrorMessageDecoder from three error codes
 * mapped to localized texts. post takes its client from NetworkServicesFactoryWithoutIntercept,
 * unlike the version and location senders, then enqueues removeKey and returns at once. The
 * SimpleCallback sends a successful body to onSuccess, a failed HTTP response through the decoder
 * to onError, and a transport failure to onError with the connection-problem text.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.removekey;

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

public class removekeyInteractorImpl implements removekeyInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public removekeyInteractorImpl(Context context){
        this.context=context;

        // Texts come from resources once, at construction, in this context's locale.
        Map<String, String> errorCodeMap = new HashMap<>();
        errorCodeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorCodeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorCodeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        this.messageDecoder = new ErrorMessageDecoder(context, errorCodeMap);
    }


    @Override
    public void post(final Context context, String token, JsonObject jsonObject, final InteractorListener<RemovekeyResponse> listener) {
        NetworkServices methodCall = NetworkServicesFactoryWithoutIntercept.createService(NetworkServices.class);
        // The request runs asynchronously; the listener is told later, on the callback.
        methodCall.removeKey(token, jsonObject).enqueue(new SimpleCallback<RemovekeyResponse>() {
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
                // Uses post's own context argument rather than the field.
                listener.onError(context.getString(R.string.connection_problem));
            }
        });
    }


    /**
     * Maps a failed HTTP response to a message through the decoder and hands it to the listener.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errMessage = messageDecoder.getErrorMessage(response);
        listener.onError(errMessage);
    }

}
