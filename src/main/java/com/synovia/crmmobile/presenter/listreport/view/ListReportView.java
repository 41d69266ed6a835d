/*
 * Callbacks a report-list screen implements so a presenter can toggle progress and empty-state
 * views, replace, append or clear report rows, and show messages.
 */
package com.synovia.crmmobile.presenter.listreport.view;

import com.synovia.crmmobile.model.ListReportDataResponse;

import java.util.List;

public interface ListReportView {
    void showProgress();
    void dismissProgress();
    void updateDataList(List<ListReportDataResponse> reports);
    void updateDataListMore(List<ListReportDataResponse> reports);
    void clearDataList();
    void showError(String message);
    void showSnackBar(String message);

    void showNothingData();
    void hideNothingData();
}
