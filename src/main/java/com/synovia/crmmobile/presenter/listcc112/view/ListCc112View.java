/*
 * Callbacks a list screen implements so its presenter can replace or extend rows, toggle progress
 * and empty state, and report errors.
 */
package com.synovia.crmmobile.presenter.listcc112.view;

import com.synovia.crmmobile.model.ListCallcenterDataResponse;

import java.util.List;

public interface ListCc112View {
    void updateDataList(List<ListCallcenterDataResponse> datas);
    void updateDataListMore(List<ListCallcenterDataResponse> datas);
    void clearDataList();

    void showProgress();
    void dismissProgress();
    void showNothingData();
    void hideNothingData();
    void showSnackBar(String error);
}
