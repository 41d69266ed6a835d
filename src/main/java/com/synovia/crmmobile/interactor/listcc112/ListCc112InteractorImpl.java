/*
 * Loads one page of call-center entries and reports it through ListenerListData. The constructor
 * builds an ErrorMessageDecoder once, giving it localized texts for three server error names.
 * getListData enqueues the request with an anonymous SimpleCallback, and each of the three hooks
 * ends in exactly one listener call. Responses routed to the HTTP-failure hook go through
 * onHttResponseNot200, which puts the status code in front of the decoder's message.
 */
package com.synovia.crmmobile.interactor.listcc112;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListCallcenterResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ListCc112InteractorImpl implements ListCc112Interactor {
    private Context context;

    private ErrorMessageDecoder messageDecoder;

    public ListCc112InteractorImpl(Context context) {
        this.context = context;

        // Maps server error names to strings from the app resources. The decoder built from this
        // map is reused for every request this instance makes.
        Map<String, String> messagesMap = new HashMap<>();
        messagesMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        messagesMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        messagesMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        messageDecoder = new ErrorMessageDecoder(context, messagesMap);
    }

    @Override
    public void getListData(Context context, String token, int page, final ListenerListData listener) {
        // A new service is created per request; the page number is passed through unchanged.
        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);
        networkApi.getListCallcenter(token, page).enqueue(new SimpleCallback<ListCallcenterResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListCallcenterResponse> call, Response<ListCallcenterResponse> response) {
                // The body is passed through without a null check, so the listener may receive
                // null on a successful status; the log line writes it as "null".
                listener.onSuccess(response.body());
                Log.d("Get list report sukses", String.valueOf(response.body()));
            }

            @Override
            protected void onHttpResponseFailed(Call<ListCallcenterResponse> call, Response<ListCallcenterResponse> response) {
                onHttResponseNot200(response, listener);
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListCallcenterResponse> call, Throwable t) {
                // A throwable without a message gets the fixed timeout text, which avoids showing
                // "Error null".
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                }else{
                    listener.onError("Error "+t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }
        });
    }

    /**
     * Builds "Error Code <status> : <message>"; a 500 whose decoded text is "X" yields "Error Code
     * 500 : X". Whatever the decoder returns is concatenated as is, so a null message appears as
     * the word "null".
     */
    private void onHttResponseNot200(Response<?> response, ListenerListData listener){
        String message = messageDecoder.getErrorMessage(response);
        listener.onError("Error Code "+ response.code()+ " : "+message);
    }
}
