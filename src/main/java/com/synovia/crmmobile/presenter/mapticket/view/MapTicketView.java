/*
 * Screen contract for showing progress, errors and a raw Retrofit ticket-map response.
 */
package com.synovia.crmmobile.presenter.mapticket.view;

import com.synovia.crmmobile.model.TicketMapResponse;

import retrofit2.Response;

public interface MapTicketView {
	void showProgres();
	void dismisProgres();
	void showErrorMessage(String message);
	void updateView(Response<TicketMapResponse> response);
}
