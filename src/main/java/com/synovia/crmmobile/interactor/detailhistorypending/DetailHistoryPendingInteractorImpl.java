/*
 * Loads the detail of one pending-history report through Retrofit and passes the result to a
 * listener. The report type string chooses between the location-based and the ROP detail
 * endpoints, and both then share one callback. The listener is called exactly once. It gets
 * success only when the body and its data are both present; otherwise it gets an error message
 * built from the status code or the failure.
 */
package com.synovia.crmmobile.interactor.detailhistorypending;

import android.content.Context;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.interactor.detailreport.DetailReportInteractorImpl;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class DetailHistoryPendingInteractorImpl implements DetailHistoryPendingInteractor {
    private static final Logger logger = LoggerFactory.getLogger(DetailReportInteractorImpl.class);
    private Context context;

    public DetailHistoryPendingInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getDetailReport(Context context, String token, String reportType, String idReport, ListenerGetReportDetail listener) {
        logger.debug("getDetailReport()");
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);

        Call<DetailReportResponse> call;

        // Exact, case-sensitive match: any other value selects the ROP endpoint. A null reportType
        // throws before any request is made.
        if (reportType.equals("location-based")) {
            call = services.getDetailReport(token, idReport);
        } else {
            call = services.getDetailReportROP(token, idReport);
        }

        call.enqueue(new SimpleCallback<DetailReportResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<DetailReportResponse> call, Response<DetailReportResponse> response) {

                DetailReportResponse responseBody = response.body();
                // Both checks are needed: a body whose data is null counts as an error, so
                // onSuccess only receives a response with non-null data.
                if (responseBody != null && responseBody.getData() != null) {
                    listener.onSuccess(response);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<DetailReportResponse> call, Response<DetailReportResponse> response) {
                // Reports only the status code, for example "Error : 500".
                listener.onError("Error : " + response.code());
            }

            @Override
            public void onFailure(Call<DetailReportResponse> call, Throwable t) {
                // The method's context parameter is used here, not the constructor's context.
                listener.onError(context.getString(R.string.error_non_200_response) + " - " + t.getMessage());
                logger.debug("Get detail report failed", t);
            }
        });
    }
}
