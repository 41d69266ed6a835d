/*
 * Declares a paged, filterable fetch of reports whose result is delivered asynchronously to an
 * InteractorListener instead of being returned.
 */
package com.synovia.crmmobile.interactor.listreport;

import android.content.Context;

import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.ListReportResponse;

public interface ListReportInteractor {

    interface ListenerListReport{
        void onSuccess(ListReportResponse response);
        void onError(String message);
    }

    /**
     * params selects the endpoint family and status the report stage; the other strings travel
     * with page as filters.
     */
    void getListReport(Context context, String params, String status, String token, int page,
                       String date,
                       String idReport,
                       String keyword,
                       String idSkpd,
                       String idKelurahan,
                       String sourceId,
                       String order,
                       InteractorListener<ListReportResponse> listener);

}
