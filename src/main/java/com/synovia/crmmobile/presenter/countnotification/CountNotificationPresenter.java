/*
 * Contract for fetching a notification count for one app id and one user id.
 */
package com.synovia.crmmobile.presenter.countnotification;

public interface CountNotificationPresenter {
    void getCountNotif(String token,String appId,String iduser);
}
