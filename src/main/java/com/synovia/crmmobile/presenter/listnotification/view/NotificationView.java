/*
 * Callbacks a notification list screen implements so a presenter can show or hide progress and the
 * empty state, report errors and messages, and replace, clear or extend the shown list.
 */
package com.synovia.crmmobile.presenter.listnotification.view;

import com.synovia.crmmobile.model.ListNotificationDataResponse;

import java.util.List;

public interface NotificationView {

    void showProgress();
    void dismissProgress();
    void updateDataList(List<ListNotificationDataResponse> notificationLists);
    void hideNothingData();
    void showNothingData();
    void showError(String message);
    void showSnackBar(String message);
    void clearDataList();
    void updateDataListMore(List<ListNotificationDataResponse> notificationLists);

}
