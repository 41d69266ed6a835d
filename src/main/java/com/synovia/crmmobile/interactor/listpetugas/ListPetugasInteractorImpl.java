/*
 * Fetches the petugas list from the NetworkServices API and passes the outcome to a
 * ListenerListData. The params mode picks the endpoint, and the call is enqueued, so getListData
 * returns before any callback runs. Inside the SimpleCallback, a body with data becomes onSuccess
 * and every other outcome becomes an onError string.
 */
package com.synovia.crmmobile.interactor.listpetugas;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.ListPetugasResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListPetugasInteractorImpl implements ListPetugasInteractor {
    private static final Logger logger = LoggerFactory.getLogger(ListPetugasInteractorImpl.class);
    private Context context;

    public ListPetugasInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, String params,String token,double geoLatitude,double geoLongitude,boolean isRep, final ListenerListData listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);

        Call<ListPetugasResponse> call = null;


        // Example: "location-based" with isRep false calls getPetugasDisposisi(token, lat, lon).
        // With isRep true the coordinates are ignored and getPetugasDisposisiROP(token) is used,
        // the same call as "non-location-based".
        if(params.equals("location-based")){
            call = isRep ?  networkServices.getPetugasDisposisiROP(token) : networkServices.getPetugasDisposisi(token,geoLatitude,geoLongitude);
        }
        else if(params.equals("non-location-based")){
            call = networkServices.getPetugasDisposisiROP(token);
        }

        call.enqueue(new SimpleCallback<ListPetugasResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListPetugasResponse> call, Response<ListPetugasResponse> response) {
                ListPetugasResponse listPetugasResponse = response.body();
                // A response routed here still counts as an error when the body or its data is
                // null, so onSuccess never receives a response whose getData() is null.
                if(listPetugasResponse != null && listPetugasResponse.getData() != null) {
                   listener.onSuccess(listPetugasResponse);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListPetugasResponse> call, Response<ListPetugasResponse> response) {
                // Only the HTTP status code is passed on, for example "error nih : 500"; the error
                // body is not read.
                listener.onError("error nih : "+response.code());
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListPetugasResponse> call, Throwable t) {
                // A throwable without a message is reported as a connection timeout. Otherwise its
                // message is prefixed with "Error ".
                if(t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda" );
                }else{
                    listener.onError("Error "+t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }
        });
    }

}
