/*
 * Requests status totals for the dashboard, in plain or side-menu form, and returns the last list
 * the presenter kept.
 */
package com.synovia.crmmobile.presenter.dashboard;

import com.synovia.crmmobile.model.DashboardStatusResponse;

import java.util.List;

public interface SummaryStatusPresenter {
    List<DashboardStatusResponse> getListData();
    void getData(String users, String session);
    void getDataSideMenu(String users, String session);
}
