/*
 * Screen callbacks for geocoding: progress on and off, a snackbar message and the raw response.
 */
package com.synovia.crmmobile.presenter.getgeocoding.view;

import com.synovia.crmmobile.model.GeoCodeResponse;

import retrofit2.Response;

public interface GetGeocodingView {

    void showProgressGeocode();

    void dismissProgressGeocode();

    void showSnackbarGeocode(String message);

    void updateViewGeocode(Response<GeoCodeResponse> data);
}
