/*
 * Fetches the ticket categories for one report. The source string selects between the
 * location-based and non-location-based endpoints, and the forward flag decides whether "true" or
 * null is sent as the last argument. The enqueued Retrofit call reports its outcome to the
 * listener once: a body with data goes to onSuccess, while an empty body, an HTTP failure code or
 * a transport exception becomes an error message.
 */
package com.synovia.crmmobile.interactor.listticketcategories;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.model.TicketResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class ListTicketCategoriesInteractorImpl implements ListTicketCategoriesInteractor {
    private final static Logger logger = LoggerFactory.getLogger(ListTicketCategoriesInteractorImpl.class);
    private Context context;

    public ListTicketCategoriesInteractorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getListData(Context context, String sumber, String token, String version, String id_report, Boolean status_forward, final ListenerListData listener) {


        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        // Starts as null so that an unknown source reaches enqueue and throws.
        Call<TicketResponse> call = null;

        // The source must be "location-based" or "non-location-based"; a null source throws here.
        if (sumber.equals("location-based")){
            // status_forward is auto-unboxed here, so it must not be null or a
            // NullPointerException is thrown.
            if(status_forward){
                call = networkServices.getListTicketCategories(token, version, id_report, "true");
            }else{
                call = networkServices.getListTicketCategories(token, version, id_report, null);
            }
        } else if (sumber.equals("non-location-based")){
            if(status_forward){
                call = networkServices.getListTicketCategoriesROP(token, version, id_report, "true");
            }else{
                call = networkServices.getListTicketCategoriesROP(token, version, id_report, null);
            }
        }


        // From here on the result arrives asynchronously through the callback methods below.
        call.enqueue(new SimpleCallback<TicketResponse>() {

            @Override
            protected void onHttpResponseSuccess(Call<TicketResponse> call, Response<TicketResponse> response) {

                TicketResponse reportResponse = response.body();
                // A body lacking data is treated as an error, so onSuccess never receives a null
                // payload.
                if (reportResponse != null && reportResponse.getData() != null) {

                    listener.onSuccess(reportResponse);

                } else {
                    logger.debug("report list response is null!");
                    listener.onError("Error response tidak dikenali");
                }

            }

            @Override
            protected void onHttpResponseFailed(Call<TicketResponse> call, Response<TicketResponse> response) {
                // Only the HTTP status code is passed on, after a fixed prefix.
                listener.onError("error nih : " + response.code());
                Log.d("Get list report error", "error respon");
            }

            @Override
            public void onFailure(Call<TicketResponse> call, Throwable t) {

                // A Throwable with no message is reported with the fixed timeout text; otherwise
                // its message is appended to "Error ".
                if (t.getMessage()==null){
                    listener.onError("Error Timeout, Silahkan periksa koneksi anda");
                }else{
                    listener.onError("Error " + t.getMessage());
                }
                Log.d("Get list report failed", t.toString());

            }
        });
    }



}
