/*
 * Callbacks a map report screen implements for progress, list updates, messages and the empty
 * state shown when no report comes back.
 */
package com.synovia.crmmobile.presenter.mapreport.view;

import com.synovia.crmmobile.model.MapDataResponse;

import java.util.List;

public interface MapReportView {
    void showProgress();
    void dismissProgress();
    void updateDataList(List<MapDataResponse> list);
    void clearDataList();
    void showSnackBar(String message);
    void showNothingData();
    void hideNothingData();
}
