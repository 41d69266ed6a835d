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
     * A wilayah of 0 means no region is sent with the request.
     */
    void getListData(String param, String token, int wilayah, ListenerListData listenerListData);

}
