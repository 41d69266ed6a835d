package com.synovia.crmmobile.interactor.listreport;

import android.content.Context;

import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.ListReportResponse;

/**
 * Loads one page of reports filtered by status, location, source and sort settings.
 */
public interface ListReportInteractor {

    interface ListenerListReport{
        void onSuccess(ListReportResponse response);
        void onError(String message);
    }

    /**
     * The tenth argument is bound as priority in the implementation and passed as the priority
     * filter.
     */
    void getListReport(Context context, String params, String status, String user_id, int page,
                       String latitude,
                       String longitude,
                       String source,
                       String sourceDetail,
                       String category,
                       String sort,
                       String order,
                       InteractorListener<ListReportResponse> listener);

}
