package com.synovia.crmmobile.presenter.sendticket;

import com.google.gson.JsonObject;

/**
 * Sends a ticket action of a given order type for one ticket.
 */
public interface SendTicketPresenter {
	/**
	 * The body is forwarded as-is to the interactor.
	 */
	void submitData(String orderType, String ticketId, JsonObject postBody);
}
