/*
 * Declares the contract for fetching SKPD lists asynchronously, with one listener for results
 * wrapped in a response object and another for results that arrive as a bare array.
 */
package com.synovia.crmmobile.interactor.listskpd;

import android.content.Context;

import com.synovia.crmmobile.model.ListSkpdKoordinasiResponse;
import com.synovia.crmmobile.model.SkpdResponse;

import java.util.List;

public interface ListSkpdInteractor {

    /**
     * Callback for getListData; in the implementation onError receives a ready-made message
     * string, never an exception.
     */
    interface ListenerListData {
        void onSuccess(ListSkpdKoordinasiResponse data);

        void onError(String message);
    }

    interface ListenerListDataBeginArray {
        void onSuccess(List<SkpdResponse> listskpd);

        void onError(String message);
    }


    void getListData(Context context,
                     String source,
                     String status,
                     String token,
                     String param,
                     ListenerListData listener);

    void getListDataBeginArray(Context context,
                               String source,
                               String status,
                               String token,
                               String param,
                               ListenerListDataBeginArray listener);
}
