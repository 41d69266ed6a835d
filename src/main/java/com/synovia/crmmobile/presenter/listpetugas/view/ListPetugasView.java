/*
 * Callbacks through which a presenter drives a screen listing ListPetugasDataResponse entries:
 * progress, empty-state message, list contents and snackbar text.
 */
package com.synovia.crmmobile.presenter.listpetugas.view;

import com.synovia.crmmobile.model.ListPetugasDataResponse;

import java.util.List;

public interface ListPetugasView {

    void showProgress();

    void dismissProgress();

    void showNothingData();

    void hideNothingData();

    void updateDataList(List<ListPetugasDataResponse> list);

    void clearDataList();

    void showSnackBar(String message);
}
