/*
 * Declares an asynchronous fetch of the source list, keyed by a params string. The result arrives
 * as a List of SourcelistResponse through ListenerListData.
 */
package com.synovia.crmmobile.interactor.listreport;

import android.content.Context;

import com.synovia.crmmobile.model.SourcelistResponse;

import java.util.List;

public interface SourceListInteractor {
    interface ListenerListData{
        void onSuccess(List<SourcelistResponse> sourcelistResponse);
        void onError(String message);
    }

    void getListData(Context context,String params,ListenerListData listener);
}
