/*
 * Wraps three notification requests, each asynchronous with exactly one listener callback per
 * outcome. The constructor builds an ErrorMessageDecoder once, giving it localized texts for three
 * server error names. All three methods use it through the onHttResponseNot200 overloads. The list
 * and count calls require a body with non-null data for success; postReadAt only needs a non-null
 * body. Transport failures become a fixed timeout text or "Error " plus the throwable message,
 * except in postReadAt, which uses localized resource strings.
 */
package com.synovia.crmmobile.interactor.listnotification;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.model.PostTLResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationInteractorImpl implements NotificationInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public NotificationInteractorImpl(Context context) {
        this.context = context;

        // Server error names mapped to resource strings; the decoder built from this map serves
        // every request made by this instance.
        Map<String, String> messagesMap = new HashMap<>();
        messagesMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        messagesMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        messagesMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        messageDecoder = new ErrorMessageDecoder(context, messagesMap);
    }

    @Override
    public void getListNotification(Context context,
                            String token,
                            int page,
                            String appId,
                            String userId,
                            final InteractorListener<ListNotificationResponse> listener) {
        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);
        // The page, app id and user id are forwarded unchanged as the request filters.
        networkApi.getNotification(token, page, appId, userId).enqueue(new SimpleCallback<ListNotificationResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListNotificationResponse> call, Response<ListNotificationResponse> response) {
                ListNotificationResponse results = response.body();
                // A body whose data is null is treated as unrecognized, so onSuccess always
                // receives non-null data.
                if (results != null && results.getData() != null) {
                    listener.onSuccess(results);
                }else{
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListNotificationResponse> call, Response<ListNotificationResponse> response) {
                onHttResponseNot200(response, listener);
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListNotificationResponse> call, Throwable t) {
                // A throwable without a message gets the fixed retry text; otherwise its message
                // follows "Error ".
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan coba beberapa saat lagi.");
                }else{
                    listener.onError("Error "+t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }
        });
    }

    @Override
    public void getCountNotification(Context context, String token, String appId, String userId, final ListenerNotification listener) {
        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);
        // The count uses the same response type and the same non-null data check as the list
        // request.
        networkApi.getNotificationCount(token, appId, userId).enqueue(new SimpleCallback<ListNotificationResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListNotificationResponse> call, Response<ListNotificationResponse> response) {
                ListNotificationResponse results = response.body();
                if (results != null && results.getData() != null) {
                    listener.onSuccess(results);
                }else{
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListNotificationResponse> call, Response<ListNotificationResponse> response) {
                // This uses the ListenerNotification overload, because ListenerNotification is not
                // an InteractorListener, though the resulting message logic is identical.
                onHttResponseNot200(response, listener);
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListNotificationResponse> call, Throwable t) {
                // The fallback text here matches getListNotification's transport failure handling.
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan coba beberapa saat lagi.");
                }else{
                    listener.onError("Error "+t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }
        });
    }

    @Override
    public void postReadAt(Context context, String token, JsonObject jsonObject, final InteractorListener<PostTLResponse> listener) {
        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);
        networkApi.postReadAt(token, jsonObject).enqueue(new SimpleCallback<PostTLResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                PostTLResponse results = response.body();
                // Unlike the two fetches, only the body is checked; its data may be null on
                // success.
                if (results != null) {
                    listener.onSuccess(results);
                    Log.d("Get list report sukses", response.body().toString());
                }else{
                    Log.d("null", "report list response is null!");
                    listener.onError("Error response tidak dikenali ! ");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<PostTLResponse> call, Response<PostTLResponse> response) {
                onHttResponseNot200(response, listener);
            }

            // An IOException means a network problem and gets the connection string; any other
            // throwable gets the general failure string. Neither text includes the throwable's own
            // message.
            @Override
            public void onFailure(Call<PostTLResponse> call, Throwable t) {
                //network failure
                if (t instanceof IOException) {
                    // This reads this method's context parameter, which hides the constructor's
                    // context field.
                    listener.onError(
                            context.getString(R.string.connection_problem));
                } else {
                    listener.onError(
                            context.getString(R.string.error_general_failure));
                }
            }

        });
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either falls back to the timeout text; any
     * other decoded message is passed through unchanged, without a status code.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener){
        String message = messageDecoder.getErrorMessage(response);
        listener.onError(TextUtils.isEmpty(message) ? "Error Timeout, Silahkan coba beberapa saat lagi." : message);
    }

    /**
     * This overload mirrors the helper above for ListenerNotification, including the same fallback
     * when the decoded message is empty.
     */
    private void onHttResponseNot200(Response<?> response, ListenerNotification listener){
        String message = messageDecoder.getErrorMessage(response);
        listener.onError(TextUtils.isEmpty(message) ? "Error Timeout, Silahkan coba beberapa saat lagi." : message);
    }

}
