/*
 * Callbacks RankPresenterImpl uses to toggle progress, report load errors and deliver a rank
 * response with its lowercased param.
 */
package com.synovia.crmmobile.grade.views;

import com.synovia.crmmobile.grade.model.SkpdRankResponse;

public interface GradeTabView {

    void updateDataList(SkpdRankResponse response, String param);

    void showSnackBar(String message);

    void showProgress();

    void dismissProgress();
}
