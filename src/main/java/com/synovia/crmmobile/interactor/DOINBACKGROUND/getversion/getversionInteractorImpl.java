/*
 * Requests version information from the network service without a token and reports through
 * ListenerGetData. The call is enqueued, so getData returns immediately and the listener fires
 * later from one of three paths: transport failure, successful response or failed response.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.getversion;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class getversionInteractorImpl implements getversionInteractor{

    private static final Logger logger = LoggerFactory.getLogger(getversionInteractorImpl.class);
    private Context context;

    public getversionInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getData(Context context, final ListenerGetData listenerGetData){
        logger.debug("getDetailReport()");
        NetworkServicesFactory.createService(NetworkServices.class)
                .cekVersion()
                .enqueue(new SimpleCallback<GetVersionResponse>() {
                    @Override
                    public void onFailure(Call<GetVersionResponse> call, Throwable t) {
                        // A null throwable message becomes the fixed timeout text; otherwise
                        // "Error " is prepended to the message.
                        if(t.getMessage() == null){
                            listenerGetData.onError("Error Timeout, Silahkan periksa koneksi anda");
                        }else {
                            listenerGetData.onError("Error " + t.getMessage());
                        }
                        Log.d("Get list report failed", t.toString());
                    }

                    @Override
                    protected void onHttpResponseSuccess(Call<GetVersionResponse> call, Response<GetVersionResponse> response) {
                        // The response object itself is passed on, not its body, so checking the
                        // body is left to the listener.
                        listenerGetData.onSuccess(response);

                    }

                    @Override
                    protected void onHttpResponseFailed(Call<GetVersionResponse> call, Response<GetVersionResponse> response) {
                        // For example, status 500 gives "error nih : 500".
                        listenerGetData.onError("error nih : " + response.code());
                        Log.d("Get list report error", "error respon");
                    }
                });
    }
}
