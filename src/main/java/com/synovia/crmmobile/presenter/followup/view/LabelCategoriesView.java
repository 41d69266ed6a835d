/*
 * Callbacks a presenter uses to show loading, a snackbar message, a list of label categories or an
 * empty state.
 */
package com.synovia.crmmobile.presenter.followup.view;

import com.synovia.crmmobile.model.LabelCategoriesResponse;

import java.util.List;

public interface LabelCategoriesView {

    void showProgress();

    void dissmissProgress();

    void showSnackBarLabel(String message);

    void updateDataListLabel(List<LabelCategoriesResponse> data);

    void showNoData();
}
