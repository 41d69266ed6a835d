/*
 * Contract for loading ticket history pages: getData for a first load, getDataMore for further
 * pages, getListData for results.
 */
package com.synovia.crmmobile.presenter.listhistoryticket;

import com.synovia.crmmobile.model.HistoryTicketDataResponse;

import java.util.List;

public interface ListHistoryTicketPresenter {
    List<HistoryTicketDataResponse> getListData();
    void getData(String sumber, String token, int page);
    void getDataMore(String sumber, String token, int page);
}
