/*
 * Fetches map report data. The source must be one of two recognised values and the status selects
 * one of four endpoints; anything else gets an immediate error and no request. The chosen Retrofit
 * call is enqueued, and its anonymous SimpleCallback turns the outcome into one listener call,
 * passing a response with data to onSuccess and any failure to onError as a message.
 */
package com.synovia.crmmobile.interactor.mapreport;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.MapResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class MapReportInteractorImpl implements MapReportInteractor {
    private final static Logger logger = LoggerFactory.getLogger(MapReportInteractorImpl.class);
    private Context context;

    public MapReportInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListReport(Context context, String source, String status, String token, final ListenerListReport listener) {


        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<MapResponse> call ;
        // Both strings are concatenated for the log; they must still be non-null, since the equals
        // calls below would throw on null.
        Log.d("SUMBER", source+status);
        // Unknown sources or statuses leave call null; the listener then gets an error.
        if (source.equals("qlue")){
            if (status.equals("open")){
                call = networkServices.getMapOpen(token);
            }else if (status.equals("process")){
                call = networkServices.getMapProcess(token);
            }else if (status.equals("complete")){
                call = networkServices.getMapComplete(token);
            }else if (status.equals("all")){
                call = networkServices.getMapAll(token);
            }else{
                call = null;
            }
        }else if (source.equals("jaki")){
            if (status.equals("open")){
                call = networkServices.getMapOpen(token);
            }else if (status.equals("process")){
                call = networkServices.getMapProcess(token);
            }else if (status.equals("complete")){
                call = networkServices.getMapComplete(token);
            }else if (status.equals("all")){
                call = networkServices.getMapAll(token);
            }else{
                call = null;
            }
        } else{
            call= null;
        }
        // For example source "qlue" with status "closed" ends here with no network call.
        if (call == null) {
            listener.onError("Permintaan tidak dikenali");
            return;
        }

        call.enqueue(new SimpleCallback<MapResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<MapResponse> call, Response<MapResponse> response) {

                MapResponse  reportResponse = response.body();
                // A body without data counts as an error, so onSuccess never gets a null payload.
                if (reportResponse != null && reportResponse.getData() != null) {

                    listener.onSuccess(reportResponse);

                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }

            }

            @Override
            protected void onHttpResponseFailed(Call<MapResponse> call, Response<MapResponse> response) {
                // Only the HTTP status code is passed on, behind a map-specific prefix.
                listener.onError("gagal mendapat data : " + response.code());
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<MapResponse> call, Throwable t) {
                // A Throwable with no message gets the fixed timeout text; otherwise its message
                // follows "Error ".
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                }else{
                    listener.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());

            }
        });
    }


}
