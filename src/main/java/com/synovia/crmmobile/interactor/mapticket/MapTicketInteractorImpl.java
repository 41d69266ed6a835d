/*
 * Sends ticket coordinate checks to the server through Retrofit and turns each outcome into one
 * listener call. cekCoordinatMaps posts a JSON body, and cekCoordinatList sends a report id and an
 * area code. Both create a new NetworkServices proxy per call and enqueue the request, so they
 * return before the listener is called. A success with a body goes to onSuccess as the whole
 * Response, failed statuses go through the ErrorMessageDecoder, and transport failures get their
 * own texts. The decoder and its code map are built once in the constructor and shared by both
 * methods.
 */
package com.synovia.crmmobile.interactor.mapticket;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.TicketMapResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MapTicketInteractorImpl implements MapTicketInteractor {

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    /**
     * Maps server error codes to localized strings so the decoder can translate a failed reply;
     * the strings are resolved once here, so a later locale change does not reach them.
     */
    public MapTicketInteractorImpl(Context context) {
        this.context = context;
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        codeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        codeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));
        this.messageDecoder = new ErrorMessageDecoder(context, codeMap);
    }

    @Override
    public void cekCoordinatMaps(Context context, String token, JsonObject body, final InteractorListener<Response<TicketMapResponse>> listener) {
        Call<TicketMapResponse> call = NetworkServicesFactory.createService(NetworkServices.class)
                .cekCoordinatMap(token, body);

        call.enqueue(new SimpleCallback<TicketMapResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<TicketMapResponse> call, Response<TicketMapResponse> response) {
                // A successful status with an empty body still ends in onError, so onSuccess
                // always receives a non-null body.
                TicketMapResponse ticketMapResponse = response.body();
                if (ticketMapResponse !=null){
                    // The full Response is passed on, not just the body, so the caller can also
                    // read the status code and headers.
                    listener.onSuccess(response);
                } else {
                    listener.onError("Error response tidak dikenali");
                }

            }

            @Override
            protected void onHttpResponseFailed(Call<TicketMapResponse> call, retrofit2.Response<TicketMapResponse> response) {
                // 400 is a point outside the region; other non-2xx codes get the decoded text.
                if (response.code() == 400) {
                    listener.onError("Titik tidak berada di wilayah DKI Jakarta !");
                } else {
                    onHttResponseNot200(response, listener);
                }
                // Logged for every failed status, including 400.
                Log.d("Get list report error","error respon");

            }

            @Override
            public void onFailure(Call<TicketMapResponse> call, Throwable t) {
                // Uses the method's context parameter, not the one kept by the constructor, and
                // appends the throwable message, which may be null.
                listener.onError(context.getString(R.string.connection_problem) + t.getMessage());
            }

        });
    }

    @Override
    public void cekCoordinatList(Context context, String token, String idReport, String kodeKelurahan, final InteractorListener<Response<TicketMapResponse>> listener) {
        Call<TicketMapResponse> call = NetworkServicesFactory.createService(NetworkServices.class)
                .cekCoordinatList(token, idReport, kodeKelurahan);

        call.enqueue(new SimpleCallback<TicketMapResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<TicketMapResponse> call, Response<TicketMapResponse> response) {
                TicketMapResponse ticketMapResponse = response.body();
                if (ticketMapResponse !=null){
                    listener.onSuccess(response);
                } else {
                    listener.onError("Error response tidak dikenali");
                }

            }

            @Override
            protected void onHttpResponseFailed(Call<TicketMapResponse> call, retrofit2.Response<TicketMapResponse> response) {
                // Unlike cekCoordinatMaps, a 400 here gets no special text and goes straight to
                // the decoder.
                onHttResponseNot200(response, listener);
            }

            @Override
            public void onFailure(Call<TicketMapResponse> call, Throwable t) {
                // A throwable with no message is reported as a timeout hint; otherwise its message
                // follows the word Error, so a message of "x" gives "Error x".
                if(t.getMessage()==null)
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                else
                    listener.onError("Error " + t.getMessage());
                Log.d("Get list report failed",t.toString());
            }

        });
    }

    /**
     * Turns a non-2xx reply into a message through the decoder's code map; cekCoordinatMaps keeps
     * its own text for 400.
     */
    private void onHttResponseNot200(retrofit2.Response<?> response, InteractorListener<?> listener) {
        listener.onError(messageDecoder.getErrorMessage(response));
    }
}
