/*
 * Contract for fetching the region list with a token. The list or an error text comes back later
 * through ListenerListData.
 */
package com.synovia.crmmobile.grade.wilayahlist.interactor;

import android.content.Context;

import com.synovia.crmmobile.grade.model.WilayahListResponse;

import java.util.List;

public interface WilayahlistInteractor {

    interface ListenerListData {
        void onError(String msg);
        void onSuccess(List<WilayahListResponse> listData);
    }
    void getListData(Context context, String token, ListenerListData listener);
}
