/*
 * Starts a geocoding request for a report through the interactor and routes its result to the
 * view. The view shows progress before the request is made. On success the view gets the result
 * first and progress is dismissed afterwards. On error, progress is dismissed before a snackbar
 * shows the message.
 */
package com.synovia.crmmobile.presenter.getgeocoding;

import android.content.Context;

import com.synovia.crmmobile.interactor.getgeocoding.GetGeocodingInteractor;
import com.synovia.crmmobile.interactor.getgeocoding.GetGeocodingInteractorImpl;
import com.synovia.crmmobile.model.GeoCodeResponse;
import com.synovia.crmmobile.presenter.getgeocoding.view.GetGeocodingView;

import retrofit2.Response;

public class GetGeocodingPresenterImpl implements GetGeocodingPresenter {

    GetGeocodingView view;
    GetGeocodingInteractor interactor;
    Context context;

    public GetGeocodingPresenterImpl(GetGeocodingView view,
                                     Context context) {
        this.context = context;
        this.view = view;
        // The interactor is built here from the context, so each presenter makes its own.
        this.interactor = new GetGeocodingInteractorImpl(context);
    }

    @Override
    public void getGeocode(String token, String idReport) {
        view.showProgressGeocode();
        interactor.getData(context,
                token,
                idReport,
                new GetGeocodingInteractor.ListenerGetData() {
                    @Override
                    public void onSuccess(Response<GeoCodeResponse> data) {
                        // The whole Retrofit Response is passed on, not just its body.
                        view.updateViewGeocode(data);
                        view.dismissProgressGeocode();
                    }

                    @Override
                    public void onError(String message) {
                        view.dismissProgressGeocode();
                        view.showSnackbarGeocode(message);
                    }
                });
    }
}
