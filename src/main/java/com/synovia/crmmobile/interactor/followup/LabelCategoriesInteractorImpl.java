/*
 * Fetches the labels of one category and passes them to a ListenerListData. getListData enqueues
 * one asynchronous call with the token and category id. The callback sends the body to onSuccess
 * and turns an HTTP failure or a thrown error into an onError message.
 */
package com.synovia.crmmobile.interactor.followup;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.LabelCategoriesResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class LabelCategoriesInteractorImpl implements LabelCategoriesInteractor {

    private static final Logger logger = LoggerFactory.getLogger(LabelCategoriesInteractorImpl.class);
    private Context context;

    public LabelCategoriesInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, int idCategory, String token, ListenerListData listenerListData) {
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<List<LabelCategoriesResponse>> call = services.getListLabels(token, idCategory);
        call.enqueue(new SimpleCallback<List<LabelCategoriesResponse>>() {
            @Override
            public void onFailure(Call<List<LabelCategoriesResponse>> call, Throwable t) {
                // A Throwable without a message is reported as a timeout hint; otherwise its
                // message follows "Error ", giving "Error x" for a message x.
                if (t.getMessage() == null) {
                    listenerListData.onError("Error Timeout, Silahkan periksa koneksi anda");
                } else {
                    listenerListData.onError("Error " + t.getMessage());
                }
                Log.d("Get list source failed", t.toString());
            }

            @Override
            protected void onHttpResponseSuccess(Call<List<LabelCategoriesResponse>> call, Response<List<LabelCategoriesResponse>> response) {
                // A null body is passed on as is, and logged as "null".
                listenerListData.onSuccess(response.body());
                // String.valueOf keeps this log call from throwing when the body is null.
                Log.d("Get list source sukses", String.valueOf(response.body()));
            }

            @Override
            protected void onHttpResponseFailed(Call<List<LabelCategoriesResponse>> call, Response<List<LabelCategoriesResponse>> response) {
                // Only the status code reaches the listener, as in "error nih : 500"; the error
                // body is not decoded.
                listenerListData.onError("error nih : " + response.code());
                Log.d("Get list source error", "error respon");
            }
        });
    }
}
