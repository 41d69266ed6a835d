/*
 * Callbacks for progress, a snackbar error message and the raw Retrofit report-detail response.
 */
package com.synovia.crmmobile.presenter.detailreport.view;

import com.synovia.crmmobile.model.DetailReportResponse;

import retrofit2.Response;

public interface DetailReportView {
    void showProgres();
    void dismisProgres();
    void showSnackbarMessage(String message);
    void updateView(Response<DetailReportResponse> report);
}
