/*
 * Connects a send-ticket screen to its interactor. submitData shows progress and forwards the
 * token, ticket id and JSON body to the interactor. The callback then closes the progress
 * indicator before showing either a success message or the failure text.
 */
package com.synovia.crmmobile.presenter.sendticket;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.sendticket.SendTicketInteractor;
import com.synovia.crmmobile.interactor.sendticket.SendTicketInteractorImpl;
import com.synovia.crmmobile.model.TicketSendResponse;
import com.synovia.crmmobile.presenter.sendticket.view.SendTicketView;
import com.synovia.crmmobile.utils.SessionHandler;

public class SendTicketPresenterImpl implements SendTicketPresenter {
	SendTicketInteractor interactor;
	private final Context context;
	private final SendTicketView vView;
	SessionHandler sessionHandler;

	public SendTicketPresenterImpl(SendTicketView view, Context context) {
		this.context = context;
		this.vView = view;
		// Each presenter builds its own interactor from the same context that is later passed to
		// postData.
		this.interactor = new SendTicketInteractorImpl(context);
		sessionHandler = SessionHandler.getInstance(context);
	}

	@Override
	public void submitData(String token, String ticketId, JsonObject postBody) {
		this.vView.showProgress();
		interactor.postData(context ,token ,ticketId, postBody, new InteractorListener<TicketSendResponse>() {
			@Override
			public void onSuccess(TicketSendResponse data) {
				vView.dismissProgress();
				vView.showSuccessMessage();
			}

			@Override
			public void onError(String msg) {
				// Progress is dismissed first on both outcomes, so neither path leaves the
				// indicator showing behind its message.
				vView.dismissProgress();
				vView.showFailedMessage(msg);
			}
		});
	}
}
