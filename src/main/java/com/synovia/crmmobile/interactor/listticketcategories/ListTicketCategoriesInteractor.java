/*
 * Declares an asynchronous fetch of ticket categories for a report, with a listener that receives
 * either the TicketResponse or an error message.
 */
package com.synovia.crmmobile.interactor.listticketcategories;

import android.content.Context;

import com.synovia.crmmobile.model.TicketResponse;

public interface ListTicketCategoriesInteractor {

    interface ListenerListData {
        void onSuccess(TicketResponse data);
        void onError(String message);
    }

    void getListData(Context context, String sumber, String token, String version, String id_report, Boolean status_forward, ListenerListData listener);
}
