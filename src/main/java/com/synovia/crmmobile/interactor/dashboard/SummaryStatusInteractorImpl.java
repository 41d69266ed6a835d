/*
 * Fetches dashboard status totals from two endpoints, geo-tagging and ROP, in two ways.
 * getStatusAll runs an RxJava chain: it requests the geo-tagging summary on an IO thread, then the
 * ROP summary, adds the totals by position and delivers one list on the main thread. getListData
 * uses Retrofit callbacks instead. Its success callback hands the first list to getStatusFinal,
 * which copies it and starts the ROP request, so the second call only starts after the first
 * succeeds. Failures from either step reach the listener as one message built by the shared
 * decoder.
 */
package com.synovia.crmmobile.interactor.dashboard;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.model.DashboardStatusResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Response;

public class SummaryStatusInteractorImpl implements SummaryStatusInteractor {

    private static final Logger logger = LoggerFactory.getLogger(SummaryStatusInteractorImpl.class);
    /**
     * Built once from the constructor's context with an empty map. Every request of this instance
     * uses it to turn Retrofit failures and error responses into text.
     */
    private final ErrorResponseDecoder responseDecoder;
    private String TAG_STATISTIC = "SummaryStatusInteractor";
    /**
     * getAllData uses this field for the general-failure string, because getStatusAll does not
     * pass its own context argument on.
     */
    private Context context;


    public SummaryStatusInteractorImpl(Context context){
        this.context = context;
        responseDecoder = new ErrorResponseDecoder(context, Collections.emptyMap());
    }


    @Override
    public void getStatusAll(Context context, String token, ListenerListData listener) {
        getAllData(token, listener);
    }

    /**
     * Needs no context argument, since its failure path reads the field context; results and
     * failures arrive on the main thread.
     */
    public void getAllData(String token, ListenerListData listener){
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        // Both lists belong to this call, so a retry or an overlapping call starts from empty ones.
        List<DashboardStatusResponse> listDataGeoTagging = new ArrayList<>();
        List<DashboardStatusResponse> listData = new ArrayList<>();

        Disposable disposable = services
                .getSummaryQlueRx(token)
                .subscribeOn(Schedulers.io())
                .flatMap(s -> {
                    for (DashboardStatusResponse data : s) {
                        DashboardStatusResponse item = new DashboardStatusResponse(data.getId(), data.getStatusName(),data.getTotal());
                        listDataGeoTagging.add(item);
                    }
                    return services.getSummaryRopRx(token);
                })
                .map(s -> {
                    // Adds the geo-tagging total at the same position to each ROP total
                    int i = 0;
                    for (DashboardStatusResponse data : s) {
                        // Entries are paired by index, not by id, and the ROP entry's id and name
                        // are kept. For geo-tagging totals [5, 3] and ROP totals [2, 4], the
                        // result totals are [7, 7]. If the ROP list is longer, get(i) throws and
                        // the observer reports the general failure.
                        DashboardStatusResponse item = new DashboardStatusResponse(data.getId(), data.getStatusName(), listDataGeoTagging.get(i).getTotal() + data.getTotal());
                        listData.add(item);
                        i++;
                    }
                    return listData;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<DashboardStatusResponse>>() {
                    @Override
                    public void onNext(List<DashboardStatusResponse> dashboardStatusResponses) {
                        listener.onSuccess(dashboardStatusResponses);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An IOException, such as a dropped connection, is turned into text by the
                        // decoder. Any other throwable, including one from the summing step,
                        // yields the general-failure string.
                        if (throwable instanceof IOException) {
                            listener.onError(responseDecoder.getMessageFromRetrofitException(throwable));
                        } else {
                            listener.onError(context.getString(R.string.error_general_failure));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getListData(Context context, String token, ListenerListData2 listener) {
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);

        // Only the geo-tagging request is sent here; the ROP request is chained from its success
        // callback.
        services.getSummaryQlue(token).enqueue(new SimpleCallback<List<DashboardStatusResponse>>() {

            @Override
            public void onFailure(Call<List<DashboardStatusResponse>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }

            @Override
            protected void onHttpResponseSuccess(Call<List<DashboardStatusResponse>> call, Response<List<DashboardStatusResponse>> response) {
                Log.d("Get list report sukses" , response.body().toString());
                // Passes this call's context, token and listener on, so the listener is called
                // once, by whichever step ends the chain.
                getStatusFinal(context, token, listener, response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<List<DashboardStatusResponse>> call, Response<List<DashboardStatusResponse>> response) {
                // A non-success HTTP response is decoded from the response itself rather than from
                // a throwable.
                listener.onError(responseDecoder.getErrorMessage(response));
            }
        });
    }

    /**
     * Second step of getListData. listDataPart1 must be non-null, because it is iterated before
     * any request is sent.
     */
    public void getStatusFinal(Context context, String token, ListenerListData2 listener, List<DashboardStatusResponse> listDataPart1){
        NetworkServices services = NetworkServicesFactory.createService(NetworkServices.class);
        List<DashboardStatusResponse> listDataGeoTaggingFinal = new ArrayList<>();

        // Copies each entry into a new object with the same id, name and total, so the listener
        // gets a new list rather than the first response's list.
        for (DashboardStatusResponse data : listDataPart1) {
            DashboardStatusResponse item = new DashboardStatusResponse(data.getId(), data.getStatusName(),data.getTotal());
            listDataGeoTaggingFinal.add(item);
        }

        services.getSummaryROP(token).enqueue(new SimpleCallback<List<DashboardStatusResponse>>() {
            @Override
            public void onFailure(Call<List<DashboardStatusResponse>> call, Throwable t) {
                listener.onError(responseDecoder.getMessageFromRetrofitException(t));
            }

            @Override
            protected void onHttpResponseSuccess(Call<List<DashboardStatusResponse>> call, Response<List<DashboardStatusResponse>> response) {
                // Hands over the geo-tagging copy and the ROP body unmerged, leaving any combining
                // to the listener.
                listener.onSuccess(listDataGeoTaggingFinal, response.body());
            }

            @Override
            protected void onHttpResponseFailed(Call<List<DashboardStatusResponse>> call, Response<List<DashboardStatusResponse>> response) {
                listener.onError(responseDecoder.getErrorMessage(response));
            }
        });
    }


}
