/*
 * Callbacks the presenter uses to toggle progress and to hand over the raw Retrofit detail
 * response.
 */
package com.synovia.crmmobile.presenter.detailcc112.view;

import com.synovia.crmmobile.model.DetailCallcenterResponse;

import retrofit2.Response;

public interface DetailCc112View {
    void showProgres();
    void dismisProgres();
    void updateView(Response<DetailCallcenterResponse> response);
}
