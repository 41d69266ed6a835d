/*
 * Declares one asynchronous ticket submission that posts a JSON body with an access token and
 * reports the parsed TicketSendResponse to an InteractorListener.
 */
package com.synovia.crmmobile.interactor.sendticket;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.TicketSendResponse;

public interface SendTicketInteractor {

    void postData(Context context, String access_token, String idReport,
                  JsonObject body,
                  InteractorListener<TicketSendResponse> listener);

}
