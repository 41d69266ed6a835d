/*
 * Requests a report's address geocode from the network service and turns each outcome into one
 * listener call. getData builds a service through NetworkServicesFactory and enqueues the request.
 * An anonymous SimpleCallback then routes a usable body to onSuccess, and routes an empty body, an
 * HTTP error or a transport failure to onError. The call is asynchronous, so getData returns
 * before the listener fires.
 */
package com.synovia.crmmobile.interactor.getgeocoding;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.GeoCodeResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import retrofit2.Call;
import retrofit2.Response;

public class GetGeocodingInteractorImpl implements GetGeocodingInteractor {

    private Context context;

    /**
     * Constructor
     * @param context the Android context
     */
    public GetGeocodingInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getData(Context context, String token, String idReport, final ListenerGetData listenerGetData) {
        // A new service is created for every request; nothing is kept between calls.
        NetworkServices api = NetworkServicesFactory.createService(NetworkServices.class);
        api.getAddressGeocode(token, idReport).enqueue(new SimpleCallback<GeoCodeResponse>() {
            @Override
            public void onFailure(Call<GeoCodeResponse> call, Throwable t) {
                // A throwable with no message gets the fixed timeout text; otherwise its message
                // follows "Error ", so "connection reset" becomes "Error connection reset".
                if (t.getMessage() == null) {
                    listenerGetData.onError("Error Timeout, Silahkan periksa koneksi anda");
                } else {
                    listenerGetData.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }

            @Override
            protected void onHttpResponseSuccess(Call<GeoCodeResponse> call, Response<GeoCodeResponse> response) {
                GeoCodeResponse results = response.body();
                // The whole Response, not just the body, goes to the listener, and only when the
                // body parsed to non-null; a null body becomes an error.
                if (results != null) {
                    listenerGetData.onSuccess(response);
                }else{
                    listenerGetData.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<GeoCodeResponse> call, Response<GeoCodeResponse> response) {
                // Only the status code reaches the listener, so a 404 gives "error nih : 404"; the
                // error body is not read here.
                listenerGetData.onError("error nih : " + response.code());
                Log.d("Get list report error", "error respon");
            }
        });
    }
}
