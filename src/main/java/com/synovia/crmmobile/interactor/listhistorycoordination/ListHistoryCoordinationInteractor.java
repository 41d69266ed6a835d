/*
 * Contract for paging through coordination history: param picks the location-based or
 * non-location-based list, and the listener receives the parsed page or an error text.
 */
package com.synovia.crmmobile.interactor.listhistorycoordination;

import android.content.Context;

import com.synovia.crmmobile.model.HistoryCoordinationResponse;

public interface ListHistoryCoordinationInteractor {

    void getListData(Context context, String param, String token, int page, ListenerListData listenerListData);

    interface ListenerListData {
        void onSuccess(HistoryCoordinationResponse results);
        void onError(String msg);
    }
}
