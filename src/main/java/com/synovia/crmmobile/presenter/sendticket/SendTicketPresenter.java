package com.synovia.crmmobile.presenter.sendticket;

import com.google.gson.JsonObject;

/**
 * Sends a ticket action for one ticket under the session token.
 */
public interface SendTicketPresenter {
	/**
	 * The body is forwarded as-is to the interactor.
	 */
	void submitData(String token, String ticketId, JsonObject postBody);
}
