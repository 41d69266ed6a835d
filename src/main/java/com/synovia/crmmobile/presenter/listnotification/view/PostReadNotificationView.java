/*
 * Callbacks for the read-notification flow: progress shown and dismissed, a snackbar message, and
 * removal of the list indicator.
 */
package com.synovia.crmmobile.presenter.listnotification.view;

public interface PostReadNotificationView {

    void showProgressReadNotif();

    void dismissProgressReadNotif();

    void showSnackBarMessageReadNotif(String error);

    void removeIndicatorList();



}
