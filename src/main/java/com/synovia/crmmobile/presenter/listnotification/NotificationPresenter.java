package com.synovia.crmmobile.presenter.listnotification;

import com.synovia.crmmobile.model.ListNotificationDataResponse;

import java.util.List;

/**
 * Loads notification pages; getDataNotification loads a first page and getDataNotificationMore a
 * following one.
 */
public interface NotificationPresenter {
    /**
     * Returns the list from the last successful response.
     */
    List<ListNotificationDataResponse> getListNotification();
    void getDataNotification(String id, int page, String filter_type, String filter);
    void getDataNotificationMore(String id, int page, String filter_type, String filter);
}
