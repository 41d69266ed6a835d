/*
 * Screen side of the dashboard status flow. SummaryStatusPresenterImpl calls showProgress, then
 * updateDataList, showNothingData or showSnackBar, and dismissProgress on every outcome.
 */
package com.synovia.crmmobile.presenter.dashboard.view;

import com.synovia.crmmobile.model.DashboardStatusResponse;

import java.util.List;

public interface SummaryStatusView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String message);
    void updateDataList(List<DashboardStatusResponse> data);
    void updateDataListROP(List<DashboardStatusResponse> data);
    void showNothingData();
    void clearDataList();
    void hideNothingData();
}
