/*
 * Fetches one report by id and passes its first data entry to a ListenerGetReportID. The report
 * type string picks which NetworkServices endpoint to call. The request is enqueued on a client
 * from NetworkServicesFactory. The SimpleCallback then inspects the body: it gives the first data
 * entry to onSuccess when countData is positive, and sends onError for a missing body or data, a
 * zero count, or a negative count. It also calls onError with the status code for a failed HTTP
 * response, or with a resource text plus the exception message for a transport failure.
 */
package com.synovia.crmmobile.interactor.cekidreport;

import android.content.Context;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.model.ListReportResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The constructor's context is stored but not used; getDetailReport uses the one it is given.
 */
public class CekIdReportInteractorImpl implements CekIdReportInteractor {

	private static final Logger logger = LoggerFactory.getLogger(CekIdReportInteractorImpl.class);
    private Context context;


    public CekIdReportInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getDetailReport(final Context context, String token,String reportType,String idReport,final ListenerGetReportID listenerGetReportID) {
        logger.debug("getDetailReportID()");
        NetworkServices methodCall = NetworkServicesFactory.createService(NetworkServices.class);
        Call<ListReportResponse> callPost = null;
        // Matching is exact and case-sensitive; reportType must be non-null because equals is
        // called on it.
        if(reportType.equals("location-based")) {
            callPost = methodCall.getReportOpenByID(token, idReport);
        } else if(reportType.equals("non-location-based")) {
            callPost = methodCall.getRopReportOpenByID(token, idReport);
        }

        // Asynchronous: getDetailReport returns before the listener is called.
        callPost.enqueue(new SimpleCallback<ListReportResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<ListReportResponse> call, Response<ListReportResponse> response) {
                    ListReportResponse listReportResponse = response.body();
                    // A null body or null data list gets its own error, checked before countData
                    // is read.
                    if(listReportResponse == null || listReportResponse.getData() == null) {
                        listenerGetReportID.onError("Error response tidak dikenali");
                    } else if (listReportResponse.getCountData() > 0) {
                        ListReportDataResponse listEntityData = response.body().getData().get(0);
                        listenerGetReportID.onSuccess(listEntityData);
                    } else if(listReportResponse.getCountData() == 0) {
                        listenerGetReportID.onError("nothing");
                    } else {
                        listenerGetReportID.onError("Tidak ada data");
                    }
            }

            @Override
            protected void onHttpResponseFailed(Call<ListReportResponse> call, Response<ListReportResponse> response) {
                // Only the status code is reported, e.g. a 404 gives "Error : 404".
                listenerGetReportID.onError("Error : " + response.code());
            }

            @Override
            public void onFailure(Call<ListReportResponse> call, Throwable t) {
                // Joins the error resource text and the throwable's message with " - ", using the
                // context passed to this method.
                listenerGetReportID.onError(context.getString(R.string.error_non_200_response)+" - "+t.getMessage());
            }
        });
    }

}
