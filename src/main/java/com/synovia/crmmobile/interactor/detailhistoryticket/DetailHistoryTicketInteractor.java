/*
 * Contract for asynchronously loading one ticket history detail; the result arrives through
 * ListenerGetDetail as either the raw Retrofit response or a message string.
 */
package com.synovia.crmmobile.interactor.detailhistoryticket;

import android.content.Context;

import com.synovia.crmmobile.model.DetailTicketResponse;

import retrofit2.Response;

public interface DetailHistoryTicketInteractor {

    void getDetail(Context context, String token, String type, String id, ListenerGetDetail listenerGetDetail);

    interface ListenerGetDetail {
        void onSuccess(Response<DetailTicketResponse> response);

        void onError(String message);
    }

}
