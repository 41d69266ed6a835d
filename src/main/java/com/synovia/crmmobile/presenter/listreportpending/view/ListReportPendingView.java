/*
 * Callbacks a pending-report list screen implements so its loader can toggle progress, post
 * messages, fill, extend or clear rows, and switch the empty-state view.
 */
package com.synovia.crmmobile.presenter.listreportpending.view;

import com.synovia.crmmobile.model.ListReportPendingDataResponse;

import java.util.List;

public interface ListReportPendingView {

  void showProgress();

  void dismissProgress();

  void showSnackBar(String message);

  void updateDataList(List<ListReportPendingDataResponse> listData);

  void updateDataListMore(List<ListReportPendingDataResponse> listData);

  void showNothingData();

  void hideNothingData();

  void clearDataList();
}
