package com.synovia.crmmobile.presenter.listreportpending;

import com.synovia.crmmobile.model.ListReportPendingDataResponse;

import java.util.List;

/**
 * Loads pending reports for a date range; getData replaces the list, getDataMore loads a further
 * page.
 */
public interface ListReportPendingPresenter {
    void getData(String startDate, String endDate, int page);
    void getDataMore(String startDate, String endDate, int page);

    /**
     * Returns the most recently received page, not everything accumulated.
     */
    List<ListReportPendingDataResponse> getListData();
}
