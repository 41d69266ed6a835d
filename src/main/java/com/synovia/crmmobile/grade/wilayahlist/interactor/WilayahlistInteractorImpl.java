/*
 * Fetches the region list from the network service with the caller's token and reports back
 * through ListenerListData. The request is enqueued, so getListData returns at once and the
 * listener is called later from one of three paths: transport failure, successful response or
 * failed response. The failure paths turn their outcome into a message string, and the success
 * path hands the list to the listener.
 */
package com.synovia.crmmobile.grade.wilayahlist.interactor;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.grade.model.WilayahListResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class WilayahlistInteractorImpl implements WilayahlistInteractor {
    @SuppressWarnings("unused")
    private static final Logger logger = LoggerFactory.getLogger(WilayahlistInteractorImpl.class);
    private Context context;

    public WilayahlistInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, String token,
                            final ListenerListData listener) {
        NetworkServicesFactory.createService(NetworkServices.class)
                .getListWilayah(token)
                .enqueue(new SimpleCallback<List<WilayahListResponse>>() {
                    @Override
                    public void onFailure(Call<List<WilayahListResponse>> call, Throwable t) {
                        // A throwable without a message gets a fixed timeout text. Otherwise
                        // "Error " is prefixed, so "Connection reset" becomes "Error Connection
                        // reset".
                        if (t.getMessage() == null) {
                            listener.onError(
                                    "Error Timeout, Silahkan periksa koneksi anda");
                        } else {
                            listener.onError("Error " + t.getMessage());
                        }
                        Log.d("Get list report failed", t.toString());
                    }

                    @Override
                    protected void onHttpResponseSuccess(Call<List<WilayahListResponse>> call, Response<List<WilayahListResponse>> response) {
                        // The body may be null on an empty response; it is passed on and logged as
                        // "null".
                        listener.onSuccess(response.body());
                        Log.d("Get list report sukses", String.valueOf(response.body()));
                    }

                    @Override
                    protected void onHttpResponseFailed(Call<List<WilayahListResponse>> call, Response<List<WilayahListResponse>> response) {
                        // Only the HTTP status reaches the listener, so a 401 yields "error nih :
                        // 401". The response body is not read.
                        listener.onError("error nih : " + response.code());
                        Log.d("Get list report error", "error respon");
                    }
                });
    }
}
