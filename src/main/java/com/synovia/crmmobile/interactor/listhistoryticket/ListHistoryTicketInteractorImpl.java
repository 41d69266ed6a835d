/*
 * Fetches one page of ticket history from one of two endpoints and reports it through
 * ListenerListData. getListData chooses the Retrofit call from param and enqueues it. The
 * anonymous SimpleCallback passes a body with data to onSuccess and every other outcome to
 * onError. Texts for HTTP failures and transport exceptions are produced by an
 * ErrorResponseDecoder, which is built with no custom message overrides.
 */
package com.synovia.crmmobile.interactor.listhistoryticket;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.interactor.listhistorycoordination.ListHistoryCoordinationInteractorImpl;
import com.synovia.crmmobile.model.HistoryTicketResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListHistoryTicketInteractorImpl implements ListHistoryTicketInteractor {

    private static final Logger logger = LoggerFactory.getLogger(ListHistoryCoordinationInteractorImpl.class);
    private Context context;

    private final ErrorResponseDecoder responseDecoder;

    /**
     * Constructor
     * @param context the Android context
     */
    public ListHistoryTicketInteractorImpl(Context context) {
        this.context = context;

        // With an empty immutable override map, the decoder alone decides every error text this
        // class reports.
        responseDecoder = new ErrorResponseDecoder(context, Collections.<String, String>emptyMap());
    }

    @Override
    public void getListData(Context context,
                            String param,
                            String token,
                            int page,
                            final ListenerListData listener) {

        // Precondition: param must be non-null and exactly "non-location-based" or
        // "location-based", matched case-sensitively; any other value leaves the call null when
        // enqueue is reached.
        Call<HistoryTicketResponse> historyTicketCall = null;

        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);

        System.out.println("ini param "+param);
        // The non-location-based list comes from the ROP endpoint and the location-based list from
        // the plain one, with identical token and page arguments.
        if (param.equals("non-location-based")){
            historyTicketCall = networkApi.getListHistoryTicketROP(token, page);
        }else if (param.equals("location-based")){
            historyTicketCall = networkApi.getListHistoryTicket(token, page);
        }

        historyTicketCall.enqueue(new SimpleCallback<HistoryTicketResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<HistoryTicketResponse> call,
                                                 Response<HistoryTicketResponse> response) {
                HistoryTicketResponse results = response.body();
                // Both the body and its data must be non-null, so a listener's onSuccess can read
                // getData() without its own null check.
                if (results != null && results.getData() != null) {
                    listener.onSuccess(results);
                    Log.d("Get list report sukses", response.body().toString());
                }else{
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<HistoryTicketResponse> call,
                                                Response<HistoryTicketResponse> response) {

                // Only the decoder's text for the failed response is forwarded; the status code is
                // not added.
                listener.onError(responseDecoder.getErrorMessage(response));

            }

            @Override
            public void onFailure(Call<HistoryTicketResponse> call, Throwable t) {

                // Retrofit's onFailure covers network errors and unexpected exceptions; the
                // decoder maps the throwable to the message instead of using its raw text.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
