/*
 * Declares how one call-center report detail is loaded by token and ticket: the listener gets the
 * raw Retrofit response on success, or an error message.
 */
package com.synovia.crmmobile.interactor.detailcc112;

import android.content.Context;

import com.synovia.crmmobile.model.DetailCallcenterResponse;

import retrofit2.Response;

public interface DetailCc112Interactor {

    void getDetailReport(Context context, String token, String ticket, ListenerGetReportDetail listener);

    interface ListenerGetReportDetail{
        void onSuccess(Response<DetailCallcenterResponse> response);
        void onError(String message);
    }

}
