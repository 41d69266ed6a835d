/*
 * Callbacks a ticket-category screen implements so a presenter can show progress, fill or empty
 * the list, show messages and toggle an empty state.
 */
package com.synovia.crmmobile.presenter.listticketcategories.view;

import com.synovia.crmmobile.model.TicketDataResponse;

import java.util.List;

public interface ListTicketCategoriesView {
    void showProgress();
    void dismissProgress();
    void updateDataList(List<TicketDataResponse> list);
    void clearDataList();
    void showSnackBar(String message);
    void showNothingData();
    void hideNothingData();
}
