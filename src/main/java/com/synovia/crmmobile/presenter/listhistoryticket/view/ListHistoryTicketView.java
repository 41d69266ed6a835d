/*
 * Screen callbacks a presenter uses to toggle progress, replace, extend or clear the ticket list,
 * switch the empty state and show messages.
 */
package com.synovia.crmmobile.presenter.listhistoryticket.view;

import com.synovia.crmmobile.model.HistoryTicketDataResponse;

import java.util.List;

public interface ListHistoryTicketView {
    void showProgress();
    void dismissProgress();
    void updateDataList(List<HistoryTicketDataResponse> list);
    void updateDataListMore(List<HistoryTicketDataResponse> list);
    void clearDataList();
    void showNothingData();
    void hideNothingData();
    void showSnackBar(String message);
}
