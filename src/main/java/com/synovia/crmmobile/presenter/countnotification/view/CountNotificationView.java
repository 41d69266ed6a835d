/*
 * Callbacks for a notification count: the response, showing and hiding progress, and a no-count
 * signal.
 */
package com.synovia.crmmobile.presenter.countnotification.view;

import com.synovia.crmmobile.model.ListNotificationResponse;

public interface CountNotificationView {
    void cekCountNotif(ListNotificationResponse response);
    void showProgresCountNotif();
    void dismisProgresCountNotif();
    void failedCekCountNotif();
}
