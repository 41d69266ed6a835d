/*
 * Loads notifications by page: a first request that refreshes the list, a follow-up one for more
 * pages, and the last fetched data.
 */
package com.synovia.crmmobile.presenter.listnotification;

import com.synovia.crmmobile.model.ListNotificationDataResponse;

import java.util.List;

public interface NotificationPresenter {
    List<ListNotificationDataResponse> getListNotification();
    void getDataNotification(String token, int page, String appId, String userId);
    void getDataNotificationMore(String token, int page, String appId, String userId);
}
