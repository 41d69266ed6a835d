/*
 * Callbacks for progress state and for the raw Retrofit pending-report detail response from the
 * presenter.
 */
package com.synovia.crmmobile.presenter.detailhistorypending.view;

import com.synovia.crmmobile.model.DetailReportResponse;

import retrofit2.Response;

public interface DetailHistoryPendingView {
    void showProgres();
    void dismisProgres();
    void updateView(Response<DetailReportResponse> response);
}
