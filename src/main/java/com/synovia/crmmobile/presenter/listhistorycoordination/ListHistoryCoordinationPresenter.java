package com.synovia.crmmobile.presenter.listhistorycoordination;

import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;

import java.util.List;

/**
 * Loads coordination history for a date range, one page at a time.
 */
public interface ListHistoryCoordinationPresenter {
    void getData(String sDate, String eDate, int page);
    void getDataMore(String sDate, String eDate, int page);
    List<HistoryCoordinationDataResponse> getListData();
}
