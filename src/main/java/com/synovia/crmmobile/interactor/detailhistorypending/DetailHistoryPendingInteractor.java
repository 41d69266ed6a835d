/*
 * Declares how one pending-history report detail is loaded. reportType picks the endpoint, and the
 * listener gets the raw Retrofit response or an error message.
 */
package com.synovia.crmmobile.interactor.detailhistorypending;

import android.content.Context;

import com.synovia.crmmobile.model.DetailReportResponse;

import retrofit2.Response;

public interface DetailHistoryPendingInteractor {

    void getDetailReport(Context context, String token, String reportType, String idReport, ListenerGetReportDetail listener);

    interface ListenerGetReportDetail{
        void onSuccess(Response<DetailReportResponse> response);
        void onError(String message);
    }

}
