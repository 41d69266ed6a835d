/*
 * Callbacks a presenter uses to drive the status-log screen: progress, snackbar messages,
 * appending or clearing rows, and the empty-state placeholder.
 */
package com.synovia.crmmobile.presenter.statuslogreport.view;

import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;

import java.util.List;

public interface StatusLogView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String msg);
    void updateDataList(List<ListReportStatusLogDataResponse> data);
    void clearDataList();
    void showNothingData();
    void hideNothingData();
}
