/*
 * Loads one call-center report detail through Retrofit and reports the outcome to a listener. A
 * single asynchronous request is enqueued, and SimpleCallback routes its result to one of three
 * handlers. Each handler calls the listener exactly once, so a caller gets either the whole
 * response or a message.
 */
package com.synovia.crmmobile.interactor.detailcc112;

import android.content.Context;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DetailCallcenterResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class DetailCc112InteractorImpl implements DetailCc112Interactor {

    private static final Logger logger = LoggerFactory.getLogger(DetailCc112InteractorImpl.class);
    private Context context;

    public DetailCc112InteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getDetailReport(Context context, String token, String ticket, ListenerGetReportDetail listener) {
        logger.debug("getDetailReport()");
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);

        // The ticket goes into the request unchanged; nothing here checks it for null or empty.
        Call<DetailCallcenterResponse> call = services.getDetailCallcenter(token, ticket);
        call.enqueue(new SimpleCallback<DetailCallcenterResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<DetailCallcenterResponse> call, Response<DetailCallcenterResponse> response) {

                DetailCallcenterResponse responseBody = response.body();
                // A success response with no body is treated as an error, so onSuccess always
                // receives a non-null body.
                if (responseBody != null) {
                    listener.onSuccess(response);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<DetailCallcenterResponse> call, Response<DetailCallcenterResponse> response) {
                // Only the HTTP status code is reported, for example "Error : 404"; the error body
                // is not read.
                listener.onError("Error : " + response.code());
            }

            @Override
            public void onFailure(Call<DetailCallcenterResponse> call, Throwable t) {
                // Handles transport failures. Here context is the method parameter, not the field.
                // The message is the resource string, a dash and the throwable's message.
                listener.onError(context.getString(R.string.error_non_200_response) + " - " + t.getMessage());
                logger.debug("Get detail report failed", t);
            }
        });
    }
}
