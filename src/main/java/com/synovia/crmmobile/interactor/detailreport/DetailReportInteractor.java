/*
 * Contract for loading one report's detail asynchronously; ewppending lets the caller accept
 * reports the implementation would otherwise refuse, and the outcome arrives through
 * ListenerGetReportDetail.
 */
package com.synovia.crmmobile.interactor.detailreport;

import android.content.Context;

import com.synovia.crmmobile.model.DetailReportResponse;

import retrofit2.Response;

public interface DetailReportInteractor {

    void getDetailReport(Context context, String token, String type, String id, boolean ewppending, ListenerGetReportDetail listenerGetReportDetail);

    interface ListenerGetReportDetail {
        void onSuccess(Response<DetailReportResponse> response);

        void onError(String message);
    }

}
