/*
 * These are the callbacks a list screen implements for its presenter: progress and snackbar
 * feedback, append and clear for each of the two SKPD data shapes, and showing or hiding the
 * empty-data state.
 */
package com.synovia.crmmobile.presenter.listskpd.view;

import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.SkpdResponse;

import java.util.List;

public interface ListSkpdView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String message);
    void updateDataList(List<ListSkpdKoordinasiDataResponse> dataList);
    void updateDataListBeginArray(List<SkpdResponse> dataList);
    void showNothingData();
    void hideNothingData();
    void clearDataList();
    void clearDataListBeginArray();
}
