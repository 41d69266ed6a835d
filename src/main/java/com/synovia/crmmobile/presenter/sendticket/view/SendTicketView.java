/*
 * Callbacks a send-ticket screen exposes for progress and the send outcome.
 */
package com.synovia.crmmobile.presenter.sendticket.view;

public interface SendTicketView {
	void showProgress();
	void dismissProgress();
	void showSuccessMessage();
	void showFailedMessage(String msg);
}
