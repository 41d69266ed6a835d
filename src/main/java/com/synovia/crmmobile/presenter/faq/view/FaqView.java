/*
 * Callbacks the FAQ screen implements, so its progress, snackbar, empty state and list can be
 * driven.
 */
package com.synovia.crmmobile.presenter.faq.view;

import com.synovia.crmmobile.model.FaqResponse;

import java.util.List;

public interface FaqView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String message);
    void showNothingData();
    void hideNothingData();
    void updateDataList(List<FaqResponse> data);
    void clearDataList();
}
