/*
 * Contract for the version check. Success delivers the whole Retrofit Response, so callers can
 * read the status code and headers as well as the body.
 */
package com.synovia.crmmobile.interactor.DOINBACKGROUND.getversion;

import android.content.Context;

import com.synovia.crmmobile.model.GetVersionResponse;

import retrofit2.Response;

public interface getversionInteractor {
    interface ListenerGetData {
        void onError(String msg);

        void onSuccess(Response<GetVersionResponse> result);
    }

    void getData(Context context, ListenerGetData listenerGetData);
}
