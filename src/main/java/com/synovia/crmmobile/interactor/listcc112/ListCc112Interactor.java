package com.synovia.crmmobile.interactor.listcc112;

import android.content.Context;

import com.synovia.crmmobile.model.ListCallcenterResponse;

/**
 * Loads one page of call-center entries for the session token; results arrive through the listener.
 */
public interface ListCc112Interactor {

    void getListData(Context context, String token, int page, ListenerListData listenerListData);

    interface ListenerListData {
        void onSuccess(ListCallcenterResponse results);
        void onError(String msg);
    }
}
