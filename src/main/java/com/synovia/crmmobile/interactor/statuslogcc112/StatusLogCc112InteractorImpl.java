/*
 * Fetches a ticket's call-center status log with an access token and passes the result to a
 * ListenerListStatusLog. A reply counts as success only when both the body and its data are
 * present. Failed statuses and transport errors become plain texts built here, not through a
 * decoder.
 */
package com.synovia.crmmobile.interactor.statuslogcc112;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.Statuslogcc112Response;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class StatusLogCc112InteractorImpl implements StatusLogCc112Interactor {
    /**
     * Used only for the debug line written when a successful reply lacks a body or data.
     */
    private static final Logger logger = LoggerFactory.getLogger(StatusLogCc112InteractorImpl.class);

    private Context context;

    public StatusLogCc112InteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListStatusLog(Context context, String access_token, String id_ticket, final ListenerListStatusLog listener) {
        Call<Statuslogcc112Response> call = NetworkServicesFactory.createService(NetworkServices.class)
                .getStatuslogCallcenter(access_token, id_ticket);

        call.enqueue(new SimpleCallback<Statuslogcc112Response>() {

            @Override
            protected void onHttpResponseSuccess(Call<Statuslogcc112Response> call, Response<Statuslogcc112Response> response) {
                Statuslogcc112Response listReport = response.body();
                // Both checks are needed: a body whose data is null is treated like a missing body
                // and reported as an error.
                if (listReport != null && listReport.getData() != null) {
                    listener.onSuccess(listReport);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<Statuslogcc112Response> call, retrofit2.Response<Statuslogcc112Response> response) {
                // Reports the raw status code, for example "error nih : 500", with no mapping to a
                // user text.
                listener.onError("error nih : "+response.code());
                Log.d("Get list report error","error respon"+response.code());

            }

            @Override
            public void onFailure(Call<Statuslogcc112Response> call, Throwable t) {
                // A null throwable message is shown as a timeout hint; otherwise the message is
                // appended after "Error ".
                if(t.getMessage()==null)
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                else
                    listener.onError("Error " + t.getMessage());
                Log.d("Get list report failed",t.toString());
            }

        });
    }

}
