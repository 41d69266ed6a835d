/*
 * Fetches the FAQ list and hands it to a ListenerGetData. getData enqueues one asynchronous call,
 * and the callback maps its outcomes to the listener. A non-null list goes to onSuccess, while a
 * null body, an HTTP failure or a thrown error each go to onError with a built message.
 */
package com.synovia.crmmobile.interactor.faq;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.FaqResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class FaqInteractorImpl implements FaqInteractor {

    private static final Logger logger = LoggerFactory.getLogger(FaqInteractorImpl.class);
    private Context context;

    public FaqInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getData(Context context, String token, ListenerGetData listenerGetData) {
        logger.debug("getDetailReport()");

        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        Call<List<FaqResponse>> call= services.getFaq(token);

        //Listener dari API
        call.enqueue(new SimpleCallback<List<FaqResponse>>() {
            @Override
            public void onFailure(Call<List<FaqResponse>> call, Throwable t) {
                // A Throwable with no message is reported as a timeout hint; otherwise the message
                // is prefixed, so a message of "x" yields "Error x".
                if (t.getMessage() == null) {
                    listenerGetData.onError("Error Timeout, Silahkan periksa koneksi anda");
                } else {
                    listenerGetData.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());
            }

            @Override
            protected void onHttpResponseSuccess(Call<List<FaqResponse>> call, Response<List<FaqResponse>> response) {
                List<FaqResponse> faqResponses = response.body();
                // Only a null body is rejected; an empty list still counts as success.
                if (faqResponses != null) {
                    listenerGetData.onSuccess(response.body());
                } else {
                    logger.debug("report list response is null!");
                    listenerGetData.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<List<FaqResponse>> call, Response<List<FaqResponse>> response) {
                // The message carries just the HTTP status, so a 404 becomes "error nih : 404";
                // the error body is not read.
                listenerGetData.onError("error nih : " + response.code());
                Log.d("Get list report error", "error respon");
            }
        });
    }
}
