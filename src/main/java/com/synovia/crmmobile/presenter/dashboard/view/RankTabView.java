/*
 * Callbacks for a rank tab: progress, snackbar messages, and the rank response together with its
 * current grade.
 */
package com.synovia.crmmobile.presenter.dashboard.view;

import com.synovia.crmmobile.model.rank.SkpdRankResponse;

public interface RankTabView {
    void showProgress();
    void dismissProgress();
    void showSnackBar(String message);
    void updateDataList(SkpdRankResponse datas, String gradeNow);
}
