/*
 * Requests the source list from NetworkServices.getListSource with the caller's params and passes
 * the outcome to a ListenerListData asynchronously. There is a single endpoint and no body check,
 * so any successful response is forwarded as is. HTTP failures report only the status code, and
 * transport failures report the throwable's message or a timeout text.
 */
package com.synovia.crmmobile.interactor.listreport;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.SourcelistResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class SourceListInteractorImpl implements SourceListInteractor {
    private static final Logger logger = LoggerFactory.getLogger(SourceListInteractorImpl.class);
    private Context context;

    public SourceListInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, String params, final ListenerListData listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        // params goes straight to the endpoint; unlike the report interactors, there is no
        // location-based or non-location-based branching here.
        Call<List<SourcelistResponse>> call = networkServices.getListSource(params);
        //eksekusi request
        call.enqueue(new SimpleCallback<List<SourcelistResponse>>() {
            @Override
            public void onFailure(Call<List<SourcelistResponse>> call, Throwable t) {
                // A throwable with no message is reported as a connection timeout; otherwise the
                // message is prefixed with "Error ".
                if(t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda" );
                }else{
                    listener.onError("Error "+t.getMessage());
                }
                Log.d("Get list source failed", t.toString());
            }

            @Override
            protected void onHttpResponseSuccess(Call<List<SourcelistResponse>> call, Response<List<SourcelistResponse>> response) {
                // The body is forwarded without a null check, so the listener's onSuccess can
                // receive null.
                listener.onSuccess(response.body());
                // A null body is logged as "null".
                Log.d("Get list source sukses", String.valueOf(response.body()));
            }

            @Override
            protected void onHttpResponseFailed(Call<List<SourcelistResponse>> call, Response<List<SourcelistResponse>> response) {
                // The listener gets only the status code, for example "error nih : 404".
                listener.onError("error nih : "+response.code());
                Log.d("Get list source error", "error respon");
            }
        });
    }
}
