/*
 * Fetches SKPD lists over Retrofit. Each method picks a NetworkServices endpoint from the status
 * string, and for status "1" also from the source; an unrecognised combination is reported
 * straight to the listener, and any other call is enqueued. The anonymous SimpleCallback in each
 * method turns the outcome into one listener call: a usable body goes to onSuccess, while an empty
 * body, an HTTP failure code or a transport exception becomes a message for onError. The two
 * methods differ in the endpoints they route to and in the body type, a wrapper object versus a
 * plain list.
 */
package com.synovia.crmmobile.interactor.listskpd;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.ListSkpdKoordinasiResponse;
import com.synovia.crmmobile.model.SkpdResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListSkpdInteractorImpl implements ListSkpdInteractor {
    private final static Logger logger = LoggerFactory.getLogger(ListSkpdInteractorImpl.class);
    private Context context;

    public ListSkpdInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, String source, String status, String token, String param, final ListenerListData listener) {


        // The service is obtained from the factory on every call rather than held in a field.
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<ListSkpdKoordinasiResponse> call;


        // Null or any unlisted status falls through to getSkpdKoordinasi with param; "kelurahan"
        // and "10" both call getKelurahan, which takes no param. For example status "1" with
        // source "RNL" selects getSkpdSalahkoordinasiROP.
        if (status != null) {
            // Status "1" with a source other than "RL" or "RNL" leaves call null; the listener
            // then gets an error.
            if (status.equals("1")) {
                // Source is read only under status "1", so it may be null for other statuses but
                // must be non-null here.
                if (source.equals("RL")) {
                    call = networkServices.getSkpdSalahkoordinasi(token, param);
                } else if (source.equals("RNL")) {
                    call = networkServices.getSkpdSalahkoordinasiROP(token, param);
                } else {
                    call = null;
                }
            } else if (status.equals("kelurahan")) {
                call = networkServices.getKelurahan(token);
            } else if (status.equals("10")) {
                call = networkServices.getKelurahan(token);
            } else {
                call = networkServices.getSkpdKoordinasi(token, param);
            }

        } else {
            call = networkServices.getSkpdKoordinasi(token, param);
        }
        // Returning here keeps the unknown case from sending any request and gives the listener
        // its single error call.
        if (call == null) {
            listener.onError("Permintaan tidak dikenali");
            return;
        }

        // enqueue returns immediately; the listener hears back later from one of the three
        // callback methods.
        call.enqueue(new SimpleCallback<ListSkpdKoordinasiResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<ListSkpdKoordinasiResponse> call, Response<ListSkpdKoordinasiResponse> response) {

                ListSkpdKoordinasiResponse reportResponse = response.body();
                // A body whose data is null counts as failure, so onSuccess only ever sees a
                // response with data.
                if (reportResponse != null && reportResponse.getData() != null) {

                    listener.onSuccess(reportResponse);

                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }

            }

            @Override
            protected void onHttpResponseFailed(Call<ListSkpdKoordinasiResponse> call, Response<ListSkpdKoordinasiResponse> response) {
                // Only the status code is reported, e.g. a 404 reply yields the fixed prefix
                // followed by 404.
                listener.onError("error nih : " + response.code());
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListSkpdKoordinasiResponse> call, Throwable t) {

                // A Throwable with no message is reported with the fixed timeout text; otherwise
                // its message follows "Error ".
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                }else{
                    listener.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());

            }
        });
    }

    /**
     * Routing uses status alone: "2" and "10" both call getSkpdSalahlokasi with just the token,
     * while "9" calls getSkpdSalahdisposisi with param.
     */
    @Override
    public void getListDataBeginArray(Context context, String source, String status, String token, String param, final ListenerListDataBeginArray listener) {

        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);

        Call<List<SkpdResponse>> call;
        // Status null throws here before any request; statuses other than "2", "9" or "10" leave
        // call null, and the listener gets an error.
        if (status.equals("2")) {
            call = networkServices.getSkpdSalahlokasi(token);
        } else if (status.equals("9")) {
            call = networkServices.getSkpdSalahdisposisi(token, param);
        } else if (status.equals("10")) {
            call = networkServices.getSkpdSalahlokasi(token);
        }
        else {
            call = null;
        }
        if (call == null) {
            listener.onError("Permintaan tidak dikenali");
            return;
        }
        // Callbacks match getListData's apart from the body type and the success check; their
        // declaration order does not matter.
        call.enqueue(new SimpleCallback<List<SkpdResponse>>() {
            @Override
            public void onFailure(Call<List<SkpdResponse>> call, Throwable t) {

                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                }else{
                    listener.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());

            }

            @Override
            protected void onHttpResponseSuccess(Call<List<SkpdResponse>> call, Response<List<SkpdResponse>> response) {
                List<SkpdResponse> listskpd = response.body();
                // Only a missing body is an error here; an empty list still goes to onSuccess,
                // unlike the data check in getListData.
                if (listskpd != null) {
                    listener.onSuccess(listskpd);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<List<SkpdResponse>> call, Response<List<SkpdResponse>> response) {
                listener.onError("error nih : " + response.code());
                Log.d("Get list report error", "error respon");
            }

        });

    }


}
