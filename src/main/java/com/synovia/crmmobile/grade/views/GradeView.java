/*
 * View contract for a grade screen that has separate SKPD and kelurahan lists: progress toggles,
 * error messages, clearing and refilling either list, and showing or hiding an empty-data state.
 */
package com.synovia.crmmobile.grade.views;

import com.synovia.crmmobile.grade.model.KelurahanRankDataResponse;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;

import java.util.List;

public interface GradeView {

    void showSnackBar(String message);

    void clearDataList();

    void clearDataListKel();

    void showProgress();

    void dismissProgress();

    void updateDataList(List<SkpdRankDataResponse> skpdRes);

    void updateDataListKel(List<KelurahanRankDataResponse> kelDataRes);

    void showNothingData();

    void hideNothingData();
}
