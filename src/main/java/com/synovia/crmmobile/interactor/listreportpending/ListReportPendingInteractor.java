package com.synovia.crmmobile.interactor.listreportpending;

import android.content.Context;

import com.synovia.crmmobile.model.ListReportPendingResponse;

/**
 * Fetches one page of pending reports for the signed-in token.
 */
public interface ListReportPendingInteractor {

    interface ListenerListData{
        void onSuccess(ListReportPendingResponse response);
        void onError(String message);
    }

    /**
     * params must be "location-based" or "non-location-based".
     */
    void getListData(Context context,String params,String token, int page, ListenerListData listener);
}
