/*
 * Callbacks the login presenter drives: a progress indicator, an error message, and navigation to
 * the list after success.
 */
package com.synovia.crmmobile.presenter.login.view;

public interface LoginView {
    void showProgress();
    void dismissProgress();
    void showSnackBarMessage(String message);
    void goList();
}
