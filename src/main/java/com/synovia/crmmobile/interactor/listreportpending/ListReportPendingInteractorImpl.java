/*
 * Loads one page of pending reports, using the ROP endpoint for non-location-based mode and the
 * plain endpoint for location-based mode. The token and page are the only arguments. A body with
 * data goes to onSuccess, while failed responses and transport errors are turned into text by an
 * ErrorResponseDecoder.
 */
package com.synovia.crmmobile.interactor.listreportpending;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.ListReportPendingResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListReportPendingInteractorImpl implements ListReportPendingInteractor {
    private static final Logger logger = LoggerFactory.getLogger(ListReportPendingInteractorImpl.class);
    private Context context;

    private final ErrorResponseDecoder responseDecoder;

    public ListReportPendingInteractorImpl(Context context) {
        this.context = context;
        // The decoder is given an empty identifier-to-message map, unlike the localized map built
        // in ListReportInteractorImpl.
        responseDecoder = new ErrorResponseDecoder(context, Collections.<String, String>emptyMap());
    }

    @Override
    public void getListData(Context context, String params,String token,int page, final ListenerListData listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);

        Call<ListReportPendingResponse> call = null;

        System.out.println("ini param "+params);
        // Example: "non-location-based" with page 2 calls getListPendingReportRop(token, 2), and
        // "location-based" calls getListPendingReport(token, 2).
        if(params.equals("non-location-based")){
            call = networkServices.getListPendingReportRop(token, page);
        }else if(params.equals("location-based")){
            call = networkServices.getListPendingReport(token, page);
        }

        call.enqueue(new SimpleCallback<ListReportPendingResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListReportPendingResponse> call, Response<ListReportPendingResponse> response) {
                ListReportPendingResponse listReportPendingResponse = response.body();
                // A successful response without a body or data becomes an unrecognised-response
                // error, so onSuccess only sees populated data.
                if(listReportPendingResponse != null && listReportPendingResponse.getData() != null) {
                    listener.onSuccess(listReportPendingResponse);
                    // Logging runs after the listener call and prints the body through its
                    // toString.
                    Log.d("Get list report sukses", response.body().toString());
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListReportPendingResponse> call, Response<ListReportPendingResponse> response) {
                // Failed HTTP responses go through responseDecoder, so the listener receives
                // decoded text rather than a bare status code.
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<ListReportPendingResponse> call, Throwable t) {
                // Transport exceptions are converted by the same decoder rather than forwarding
                // the throwable's own message.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
