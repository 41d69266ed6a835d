/*
 * Fetches the rank list from the network and reports the outcome to a caller-supplied listener.
 * getListData creates a NetworkServices client on each call, chooses whether to send a region, and
 * enqueues the request so it runs asynchronously. Its callback has three paths: a successful HTTP
 * response hands the parsed body to onSuccess, while a failed HTTP response and a transport
 * failure both go through the shared decoder to produce the string passed to onError.
 */
package com.synovia.crmmobile.grade.interactor;

import android.app.Application;
import android.util.Log;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;
import com.synovia.crmmobile.utils.network.NetworkServices;
import com.synovia.crmmobile.utils.network.NetworkServicesFactory;
import com.synovia.crmmobile.utils.network.SimpleCallback;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;

public class RankInteractorImpl implements RankInteractor {

    private String TAG_RANK = "RankInteractor";
    private Application context;
    private final ErrorResponseDecoder responseDecoder;

    public RankInteractorImpl (Application context) {
        this.context = context;
        // One decoder is built here and reused by both error paths below, for every request this
        // instance makes.
        responseDecoder = new ErrorResponseDecoder(context, Collections.<String, String>emptyMap());
    }

    @Override
    public void getListData(String param, String token, int wilayah, ListenerListData listenerListData) {
        NetworkServices networkServices = NetworkServicesFactory.createService(NetworkServices.class);
        Call<SkpdRankResponse> call;

        if (wilayah != 0) {
            // Any non-zero value, negative ones included, is sent as the region.
            call = networkServices.getListRank(token, wilayah);
        } else {
            // Passing null leaves the region out, so the request covers every region.
            call = networkServices.getListRank(token, null);
        }

        // enqueue returns at once, so getListData finishes before either listener method runs.
        call.enqueue(new SimpleCallback<SkpdRankResponse>() {
            @Override
            protected void onHttpResponseSuccess(Call<SkpdRankResponse> call, Response<SkpdRankResponse> response) {
                // The listener gets the body first; the log line only runs after onSuccess
                // returns.
                listenerListData.onSuccess(response.body());
                Log.d(TAG_RANK, response.body().toString());
            }

            @Override
            protected void onHttpResponseFailed(Call<SkpdRankResponse> call, Response<SkpdRankResponse> response) {
                // A response that arrived but was not successful is turned into a readable message
                // by the decoder.
                listenerListData.onError(responseDecoder.getErrorMessage(response));
                Log.d(TAG_RANK, "ErrorRespon");
            }

            @Override
            public void onFailure(Call<SkpdRankResponse> call, Throwable t) {
                // This path has no response at all, so the message is built from the thrown
                // exception.
                listenerListData.onError(responseDecoder.getMessageFromRetrofitException(t));
                Log.d(TAG_RANK, t.toString());
            }
        });
    }
}
