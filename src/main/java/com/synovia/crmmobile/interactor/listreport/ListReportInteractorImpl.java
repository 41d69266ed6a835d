/*
 * Loads one page of reports from the NetworkServices API. It picks one of six endpoints from the
 * params mode and the status stage, and forwards every filter unchanged. The constructor builds a
 * map from error identifiers to localized strings and gives it to two decoders. Failed responses
 * and transport exceptions are turned into user-facing text, and results reach the
 * InteractorListener asynchronously through SimpleCallback.
 */
package com.synovia.crmmobile.interactor.listreport;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.ListReportResponse;
import com.synovia.crmmobile.utils.network.ErrorMessageDecoder;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListReportInteractorImpl implements ListReportInteractor {
    private static final Logger logger = LoggerFactory.getLogger(ListReportInteractorImpl.class);
    private Context context;

    private final ErrorResponseDecoder responseDecoder;

    public ListReportInteractorImpl(Context context) {


        this.context = context;
        // Maps error identifiers to localized texts. The texts are resolved from string resources
        // once, here at construction, and are not re-read per request.
        Map<String, String> errorMessages = new HashMap<>();
        errorMessages.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        errorMessages.put("UserNotFound", context.getString(R.string.error_user_not_found));
        errorMessages.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));

        // Both decoders share the same map. messageDecoder is assigned here even though its field
        // is declared below the constructor, which Java allows.
        messageDecoder = new ErrorMessageDecoder(context, errorMessages);
        responseDecoder = new ErrorResponseDecoder(context, errorMessages);
    }

    private ErrorMessageDecoder messageDecoder;

    @Override
    public void getListReport(Context context, String params, String status, String token, int page,
                              String date,
                              String idReport,
                              String keyword,
                              String idSkpd,
                              String idKelurahan,
                              String sourceId,
                              String order,
                              final InteractorListener<ListReportResponse> listener) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);

        Call<ListReportResponse> call = null;

        Log.d("SUMBER",params+status);
        // Example: "location-based" with "complete" calls getListReportComplete, while
        // "non-location-based" with "process" calls getListReportProcessROP. Every branch passes
        // the filters in the same order, with idKelurahan placed before date.
        if(params.equals("location-based")){
            if(status.equals("monitoring")){
                call = networkServices.getListReportOpen(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }else if(status.equals("process")){
                call = networkServices.getListReportProcess(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }else if(status.equals("complete")){
                call = networkServices.getListReportComplete(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }

        }
        else if(params.equals("non-location-based")){
            // The non-location-based branch maps the same three stages to the ROP endpoints, which
            // take identical arguments.
            if(status.equals("monitoring")){
                call = networkServices.getListReportOpenROP(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }else if(status.equals("process")){
                call = networkServices.getListReportProcessROP(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }else if(status.equals("complete")){
                call = networkServices.getListReportCompleteROP(token, page,idKelurahan,date,idReport,keyword,idSkpd,sourceId,order);
            }
        }

        call.enqueue(new SimpleCallback<ListReportResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListReportResponse> call, Response<ListReportResponse> response) {
                    ListReportResponse listReportResponse = response.body();
                    // A successful response without a body or without data is reported as an
                    // unrecognised response, so onSuccess only sees populated data.
                    if(listReportResponse != null && listReportResponse.getData() != null) {
                        listener.onSuccess(listReportResponse);
                    } else {
                        logger.debug("report list response is null!");
                        listener.onError("Error response tidak dikenali");
                    }


            }

            @Override
            protected void onHttpResponseFailed(Call<ListReportResponse> call, Response<ListReportResponse> response) {
                // Non-success HTTP responses are converted to text by responseDecoder, using the
                // error map built in the constructor.
                listener.onError(responseDecoder.getErrorMessage(response));
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<ListReportResponse> call, Throwable t) {
                // Network-level failures are also converted by responseDecoder instead of
                // forwarding the raw throwable message.
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
                Log.d("Get list report failed", t.toString());
            }
        });
    }
    /**
     * Turns a non-success response into an error through messageDecoder. If the decoded text is
     * null or empty, TextUtils.isEmpty routes it to a fixed timeout message instead.
     */
    private void onHttResponseNot200(Response<?> response, InteractorListener<?> listener) {
        String errorMessage = messageDecoder.getErrorMessage(response);
        if (TextUtils.isEmpty(errorMessage)) {
            listener.onError("Error Timeout, Silahkan coba beberapa saat lagi.");
        } else {
            listener.onError(errorMessage);
        }
    }
}
