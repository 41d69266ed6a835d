/*
 * Callbacks a rank screen receives: progress, snackbar errors, an empty-state toggle, and separate
 * add and clear calls for the SKPD and kelurahan rank lists.
 */
package com.synovia.crmmobile.presenter.dashboard.view;

import com.synovia.crmmobile.model.rank.KelurahanRankDataResponse;
import com.synovia.crmmobile.model.rank.SkpdRankDataResponse;

import java.util.List;

public interface RankView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String message);
    void updateDataList(List<SkpdRankDataResponse> items);
    void updateDataListKel(List<KelurahanRankDataResponse> items);
    void clearDataListKel();
    void clearDataList();
    void showNothingData();
    void hideNothingData();
}
