/*
 * Screen contract the presenter drives: progress, snackbar errors, empty-state toggling, and
 * appending or clearing the status-log list.
 */
package com.synovia.crmmobile.presenter.statuslogcc112.view;

import com.synovia.crmmobile.model.Statuslogcc112DataResponse;

import java.util.List;

public interface StatusLogCc112View {
	void showProgress();
	void dismissProgress();
	void showSnackBar(String msg);
	void showNothingData();
	void hideNothingData();
	void updateDataList(List<Statuslogcc112DataResponse> items);
	void clearDataList();
}
