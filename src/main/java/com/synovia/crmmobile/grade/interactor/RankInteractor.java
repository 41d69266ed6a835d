package com.synovia.crmmobile.grade.interactor;

import com.synovia.crmmobile.grade.model.SkpdRankResponse;

/**
 * Loads the rank data and reports the result through a callback.
 */
public interface RankInteractor {

    interface ListenerListData {
        void onSuccess(SkpdRankResponse data);

        void onError(String errorMsg);
    }

    /**
     * A bulanLalu of 0 means no month is sent with the request.
     */
    void getListData(String month, String year, int bulanLalu, ListenerListData listenerListData);

}
