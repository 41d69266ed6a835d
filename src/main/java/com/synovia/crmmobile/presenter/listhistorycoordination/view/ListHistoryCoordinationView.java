/*
 * Callbacks a coordination history screen provides: showing and dismissing progress, replacing,
 * appending or clearing list data, toggling the empty state, and snack bar messages.
 */
package com.synovia.crmmobile.presenter.listhistorycoordination.view;

import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;

import java.util.List;

public interface ListHistoryCoordinationView {
    void showProgress();
    void dismissProgress();
    void updateDataList(List<HistoryCoordinationDataResponse> data);
    void updateDataListMore(List<HistoryCoordinationDataResponse> data);
    void clearDataList();
    void showNothingData();
    void hideNothingData();
    void showSnackBar(String message);

}
