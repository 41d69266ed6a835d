/*
 * Fetches one page of coordination history from one of two endpoints and reports it through
 * ListenerListData. getListData picks the Retrofit call from param and enqueues it. The callback
 * sends a body that has data to onSuccess and every other outcome to onError. Error texts for HTTP
 * failures and transport exceptions come from an ErrorResponseDecoder, which is built with an
 * empty override map.
 */
package com.synovia.crmmobile.interactor.listhistorycoordination;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.HistoryCoordinationResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListHistoryCoordinationInteractorImpl implements ListHistoryCoordinationInteractor {

    private static final Logger logger = LoggerFactory.getLogger(ListHistoryCoordinationInteractorImpl.class);
    private Context context;

    private final ErrorResponseDecoder responseDecoder;

    /**
     * Constructor
     * @param context the Android context
     */
    public ListHistoryCoordinationInteractorImpl(Context context) {
        this.context = context;

        // An empty immutable map gives no server error name a custom text here, so the messages
        // come only from the decoder's own handling.
        responseDecoder = new ErrorResponseDecoder(context, Collections.<String, String>emptyMap());
    }

    @Override
    public void getListData(Context context,
                            String param,
                            String token,
                            int page,
                            final ListenerListData listener) {

        // Precondition: param must be non-null, because equals is called on it, and must be
        // exactly "non-location-based" or "location-based" (case-sensitive); any other value
        // leaves this call null.
        Call<HistoryCoordinationResponse> historyCoordinationCall = null;

        NetworkServices networkApi = NetworkServicesFactory.createService(NetworkServices.class);

        // "non-location-based" selects the ROP endpoint and "location-based" the plain one; both
        // take the same token and page.
        if (param.equals("non-location-based")){
            historyCoordinationCall = networkApi.getListHistoryCoordinationROP(token, page);
        }else if (param.equals("location-based")){
            historyCoordinationCall = networkApi.getListHistoryCoordination(token, page);
        }

        historyCoordinationCall.enqueue(new SimpleCallback<HistoryCoordinationResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<HistoryCoordinationResponse> call,
                                                 Response<HistoryCoordinationResponse> response) {
                HistoryCoordinationResponse results = response.body();
                // A body whose data is null counts as unrecognized, so onSuccess always receives
                // results whose getData() is non-null.
                if (results != null && results.getData() != null) {
                    listener.onSuccess(results);
                    Log.d("Get list report sukses", response.body().toString());
                }else{
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<HistoryCoordinationResponse> call,
                                                Response<HistoryCoordinationResponse> response) {

                // The decoder turns the failed response into the listener's text; no status code
                // is added here.
                listener.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<HistoryCoordinationResponse> call, Throwable t) {

                // Retrofit calls onFailure on a network problem or an unexpected exception; the
                // decoder, not the raw throwable message, decides the text.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }
        });
    }
}
