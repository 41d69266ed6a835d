/*
 * Callbacks for toggling progress and for receiving the raw Retrofit ticket-detail response from
 * the presenter.
 */
package com.synovia.crmmobile.presenter.detailhistoryticket.view;

import com.synovia.crmmobile.model.DetailTicketResponse;

import retrofit2.Response;

public interface DetailHistoryTicketView {
    void showProgres();
    void dismisProgres();
    void updateView(Response<DetailTicketResponse> response);
}
