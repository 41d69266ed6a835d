/*
 * Fetches a ticket's report status log from one of two endpoints, chosen by a type string, and
 * passes the result to a ListenerListStatusLog. A successful reply must carry both a body and
 * data. Failed statuses are translated through an ErrorMessageDecoder, which the constructor
 * builds once from a code-to-text map. Transport errors become timeout or "Error" texts.
 */
package com.synovia.crmmobile.interactor.statuslogreport;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportStatusLogResponse;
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

public class StatusLogInteractorImpl implements StatusLogInteractor {

    private static final Logger logger = LoggerFactory.getLogger(StatusLogInteractorImpl.class);

    private Context context;
    private ErrorMessageDecoder messageDecoder;

    public StatusLogInteractorImpl(Context context) {
        this.context = context;
        Map<String, String> codeMap = new HashMap<>();
        codeMap.put("ResourceNotUpdated", context.getString(R.string.error_update_failed));
        codeMap.put("UserNotFound", context.getString(R.string.error_user_not_found));
        codeMap.put("PasswordNotMatch", context.getString(R.string.error_login_password_incorrect));
        this.messageDecoder = new ErrorMessageDecoder(context, codeMap);
    }


    /**
     * types must be exactly "location-based" or "non-location-based", compared case-sensitively;
     * the first uses getListLogReport and the second getListLogReportROP, and a null types throws
     * at the first comparison.
     */
    @Override
    public void getListStatusLog(Context context, String access_token, String types, String id_ticket, final ListenerListStatusLog listener) {
        Call<ListReportStatusLogResponse> call = null;


        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);

        if (types.equals("location-based")) {
            call = networkServices.getListLogReport(access_token, id_ticket);
        } else if (types.equals("non-location-based")){
            call = networkServices.getListLogReportROP(access_token, id_ticket);
        }

        call.enqueue(new SimpleCallback<ListReportStatusLogResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<ListReportStatusLogResponse> call, Response<ListReportStatusLogResponse> response) {
                ListReportStatusLogResponse listReport = response.body();
                // A body with null data is treated as unrecognised and goes to onError, so
                // onSuccess always sees non-null data.
                if (listReport != null && listReport.getData() != null) {
                    listener.onSuccess(listReport);
                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListReportStatusLogResponse> call, retrofit2.Response<ListReportStatusLogResponse> response) {
                // The decoded message goes to the listener before the status code is logged.
                onHttResponseNot200(response, listener);
                Log.d("Get list report error", "error respon" + response.code());
            }
            @Override
            public void onFailure(Call<ListReportStatusLogResponse> call, Throwable t) {
                // A missing throwable message is shown as a timeout hint; otherwise the message is
                // prefixed with "Error ".
                if (t.getMessage() == null)
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                else
                    listener.onError("Error " + t.getMessage());
                Log.d("Get list report failed", t.toString());
            }

        });
    }

    /**
     * Takes this interactor's own listener type so the decoded text is delivered through its
     * onError.
     */
    private void onHttResponseNot200(retrofit2.Response<?> response, ListenerListStatusLog listener) {
        listener.onError(messageDecoder.getErrorMessage(response));
    }
}
