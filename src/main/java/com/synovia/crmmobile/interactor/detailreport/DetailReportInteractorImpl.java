/*
 * Fetches one report's detail and decides whether the caller may see it before reporting through
 * ListenerGetReportDetail. The type string picks the location or ROP endpoint, and the call is
 * enqueued asynchronously. The success hook sorts the body into three outcomes: a visible report,
 * a report with no data, or a body that could not be read. Failures are turned into text by an
 * ErrorResponseDecoder built with an empty error-code map, so no server error code gets custom
 * wording here.
 */
package com.synovia.crmmobile.interactor.detailreport;

import android.content.Context;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class DetailReportInteractorImpl implements DetailReportInteractor {
    private static final Logger logger = LoggerFactory.getLogger(DetailReportInteractorImpl.class);
    private Context context;
    private final ErrorResponseDecoder responseDecoder;

    public DetailReportInteractorImpl(Context context) {
        this.context = context;
        responseDecoder = new ErrorResponseDecoder(context, Collections.<String, String>emptyMap());
    }

    @Override
    public void getDetailReport(Context context, String token, String type, String id, boolean ewppending, ListenerGetReportDetail listenerGetReportDetail) {
        logger.debug("getDetailReport()");

        //--------------------------------SAMBUNG KE API
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<DetailReportResponse> call;
        // Exactly "location-based" picks getDetailReport; every other non-null type picks the ROP
        // variant.
        if (type.equals("location-based")) {
            call = services.getDetailReport(token, id);
        } else {
            call = services.getDetailReportROP(token, id);
        }

        call.enqueue(new SimpleCallback<DetailReportResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<DetailReportResponse> call, Response<DetailReportResponse> response) {
                DetailReportResponse detailReportResponse = response.body();
                if (detailReportResponse != null && detailReportResponse.getData() != null) {
                    // A report flagged with isInIssue == 1 is refused unless ewppending is true.
                    // For example, isInIssue 1 with ewppending false gives an error, while
                    // isInIssue 0, or ewppending true, passes the response on.
                    if (detailReportResponse.getData().getIsInIssue() == 1 && !ewppending) {
                        listenerGetReportDetail.onError("Laporan ini tidak dapat terlihat karena sedang berada dalam proses tiketing !");
                    } else {
                        listenerGetReportDetail.onSuccess(response);
                    }
                } else if (detailReportResponse != null && detailReportResponse.getData() == null) {
                    listenerGetReportDetail.onError("Laporan ini bukan merupakan kewenangan skpd anda!");
                } else {
                    listenerGetReportDetail.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<DetailReportResponse> call, Response<DetailReportResponse> response) {
                // HTTP error responses and thrown failures both go through the same decoder
                // instance, each through its own method.
                listenerGetReportDetail.onError(responseDecoder.getErrorMessage(response));
            }

            @Override
            public void onFailure(Call<DetailReportResponse> call, Throwable t) {
                listenerGetReportDetail.onError(responseDecoder.getMessageFromRetrofitException(t));
                logger.debug("Get detail report failed", t);
            }
        });
    }
}
