package com.synovia.crmmobile.presenter.listhistorycoordination;

import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;

import java.util.List;

/**
 * Loads coordination history of a source, one page at a time.
 */
public interface ListHistoryCoordinationPresenter {
    void getData(String sumber, String token, int page);
    void getDataMore(String sumber, String token, int page);
    List<HistoryCoordinationDataResponse> getListData();
}
