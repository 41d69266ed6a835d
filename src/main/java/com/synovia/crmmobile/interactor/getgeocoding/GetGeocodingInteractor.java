package com.synovia.crmmobile.interactor.getgeocoding;

import android.content.Context;

import com.synovia.crmmobile.model.GeoCodeResponse;

import retrofit2.Response;

/**
 * Fetches geocoding data for a report and reports the outcome through a listener rather
 * than a return value.
 */
public interface GetGeocodingInteractor {

    void getData(Context context, String token, String idReport, ListenerGetData listener);

    interface ListenerGetData {
        void onSuccess(Response<GeoCodeResponse> results);
        void onError(String msg);
    }
}
