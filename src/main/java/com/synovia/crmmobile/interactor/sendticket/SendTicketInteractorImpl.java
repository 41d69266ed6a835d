/*
 * Submits a ticket by posting a JSON body with an access token and reports the parsed
 * TicketSendResponse, or an error text, to the listener. The constructor builds an
 * ErrorMessageDecoder from a map of server error codes to user texts and takes the SessionHandler
 * instance. Failed statuses become the status code plus the decoder's result. Transport and other
 * failures are sorted using flags held in that SessionHandler.
 */
package com.synovia.crmmobile.interactor.sendticket;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.TicketSendResponse;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SendTicketInteractorImpl implements SendTicketInteractor {

    private Context context;

    private ErrorMessageDecoder messageDecoder;
    /**
     * Obtained from SessionHandler.getInstance; onFailure reads its HTML flags and its stored HTML
     * text.
     */
    SessionHandler sessionHandler;
        public SendTicketInteractorImpl(Context context) {
        this.context = context;
        Map<String, String> codeMap = new HashMap<>();
        // DuplicateError and ResourceNotUpdated both map to the same update-failed text.
        codeMap.put("DuplicateError", context.getString(R.string.error_update_failed));
        codeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        codeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        codeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));
        // StatusFalse carries a literal message telling the user the report has changed status and
        // asking them to refresh.
        codeMap.put("StatusFalse", "Maaf, laporan Anda sudah berganti status, mohon refresh halaman Anda!");
        sessionHandler = SessionHandler.getInstance(context);
        this.messageDecoder = new ErrorMessageDecoder(context, codeMap);
    }

    @Override
    public void postData(Context context, String access_token, String ticketId,  JsonObject body,
                         final InteractorListener<TicketSendResponse> listener) {
        // A new service proxy is created on every call and the request is enqueued, so postData
        // returns before any listener call.
        Call<TicketSendResponse> call = NetworkServicesFactory.createService(NetworkServices.class)
                .postTicket(access_token, body);

        call.enqueue(new SimpleCallback<TicketSendResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<TicketSendResponse> call, Response<TicketSendResponse> response) {
                TicketSendResponse report = response.body();
                if (report != null) {
                    // Only a non-null body reaches onSuccess; the debug log after it calls
                    // toString on that same body.
                    listener.onSuccess(report);
                    Log.d("Get list report sukses",response.body().toString());
                } else {
                    Log.d("null", "report list response is null!");
                    listener.onError("Error response tidak dikenali !");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<TicketSendResponse> call, retrofit2.Response<TicketSendResponse> response) {
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<TicketSendResponse> call, Throwable t) {
                // An IOException, such as a dropped connection or a socket timeout, gets the
                // generic connection text; any other throwable is sorted through the session's
                // HTML flags.
                if (t instanceof IOException) {
                    listener.onError(context.getString(R.string.connection_problem));
                } else {
                    // The session records whether the last response was HTML instead of JSON
                    if (sessionHandler.getIsHtml()) {
                        if (sessionHandler.getIsF5()) {
                            // The F5 case appends the stored HTML text on a new line after the
                            // error string.
                            listener.onError(context.getString(R.string.error_f5) + "\n" + sessionHandler.getHtmlResponse());
                        } else if (sessionHandler.getIsOther()) {
                            listener.onError(context.getString(R.string.error_not_json));
                        }
                    } else {
                        listener.onError(context.getString(R.string.error_general_failure));
                    }
                }
            }

        });
    }

    private void onHttResponseNot200(retrofit2.Response<?> response, InteractorListener<?> listener) {
        // The reply becomes the status code, a line break and the decoder's mapped code text, so a
        // 409 gives "409", a newline, a space, then that text.
        String errorCode = messageDecoder.getErrorCodeMap(response);
        listener.onError(response.code() + "\n " + errorCode);
    }
}
