/*
 * Contract for paging through ticket history: param selects the location-based or
 * non-location-based list, and the result or error text reaches the listener.
 */
package com.synovia.crmmobile.interactor.listhistoryticket;

import android.content.Context;

import com.synovia.crmmobile.model.HistoryTicketResponse;

public interface ListHistoryTicketInteractor {

    void getListData(Context context, String param, String token, int page, ListenerListData listenerListData);

    interface ListenerListData {
        void onSuccess(HistoryTicketResponse results);
        void onError(String msg);
    }
}
