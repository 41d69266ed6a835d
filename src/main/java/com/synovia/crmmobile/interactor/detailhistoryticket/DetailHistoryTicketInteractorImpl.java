/*
 * Fetches one ticket history detail over the network and reports it to a ListenerGetDetail.
 * getDetail picks one of two endpoints from the type string and enqueues the call so it runs off
 * the calling thread. The callback turns each outcome into one listener call: onSuccess only when
 * the body and its data are both present, otherwise an error string.
 */
package com.synovia.crmmobile.interactor.detailhistoryticket;

import android.content.Context;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DetailTicketResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class DetailHistoryTicketInteractorImpl implements DetailHistoryTicketInteractor {
    private static final Logger logger = LoggerFactory.getLogger(DetailHistoryTicketInteractorImpl.class);
    private Context context;

    public DetailHistoryTicketInteractorImpl(Context context) {
        this.context = context;
    }


    @Override
    public void getDetail(Context context, String token, String type, String id, ListenerGetDetail listenerGetReportDetail) {
        logger.debug("getDetailReport()");

        //--------------------------------SAMBUNG KE API
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<DetailTicketResponse> call;
        // Only the exact string "location-based" selects the location endpoint; any other non-null
        // type, for example "non-location-based", goes to the ROP endpoint. A null type throws
        // here, since equals is called on it.
        if (type.equals("location-based")) {
            call = services.getDetailTicketHistory(token, id);
        } else {
            call = services.getDetailTicketRopHistory(token, id);
        }

        call.enqueue(new SimpleCallback<DetailTicketResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<DetailTicketResponse> call, Response<DetailTicketResponse> response) {
                DetailTicketResponse detailTicketResponse = response.body();
                // A body without data is treated like a missing body, so onSuccess always sees a
                // non-null body and non-null data.
                if (detailTicketResponse != null && detailTicketResponse.getData() != null) {
                    listenerGetReportDetail.onSuccess(response);
                } else {
                    logger.debug("report list response is null!");
                    listenerGetReportDetail.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<DetailTicketResponse> call, Response<DetailTicketResponse> response) {
                listenerGetReportDetail.onError("Error : " + response.code());
            }

            @Override
            public void onFailure(Call<DetailTicketResponse> call, Throwable t) {
                // Here context is the getDetail parameter, which shadows the constructor's field,
                // so the message string is resolved from the caller's context.
                listenerGetReportDetail.onError(context.getString(R.string.error_non_200_response) + " - " + t.getMessage());
                logger.debug("Get detail report failed", t);
            }
        });
    }
}
