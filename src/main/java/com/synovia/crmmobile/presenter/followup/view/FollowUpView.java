/*
 * Callbacks a presenter uses to show progress and messages on a follow-up screen and to call
 * goList.
 */
package com.synovia.crmmobile.presenter.followup.view;

public interface FollowUpView {

    void showProgress();

    void dismissProgress();

    void showFailedMessage(String errorMessage);

    void showSuccessMessage();

    void showSnackBarMessage(String message);

    void goList();

}
