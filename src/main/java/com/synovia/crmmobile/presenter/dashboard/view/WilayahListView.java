/*
 * Receives a loaded wilayah list, or an error message to show in a snackbar.
 */
package com.synovia.crmmobile.presenter.dashboard.view;

import com.synovia.crmmobile.model.rank.WilayahListResponse;

import java.util.List;

public interface WilayahListView {
    void updateDataListWilayah(List<WilayahListResponse> items);
    void showSnackBarWilayah(String message);
}
