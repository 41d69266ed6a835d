package com.synovia.crmmobile.presenter.listreportpending;

import com.synovia.crmmobile.model.ListReportPendingDataResponse;

import java.util.List;

/**
 * Loads pending reports of a source; getData replaces the list, getDataMore loads a further
 * page.
 */
public interface ListReportPendingPresenter {
    void getData(String sumber, String token, int page);
    void getDataMore(String sumber, String token, int page);

    /**
     * Returns the most recently received page, not everything accumulated.
     */
    List<ListReportPendingDataResponse> getListData();
}
