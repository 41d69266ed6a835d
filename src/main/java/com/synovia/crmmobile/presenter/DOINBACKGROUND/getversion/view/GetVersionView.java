/*
 * Callbacks a screen implements to get a message to show or the raw Retrofit response of a version
 * lookup.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.view;

import com.synovia.crmmobile.model.GetVersionResponse;

import retrofit2.Response;

public interface GetVersionView {

    void showSnackbar(String mesage);

    void updateView(Response<GetVersionResponse> response);
}
