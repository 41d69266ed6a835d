/*
 * Contract for loading SKPD rank data with a token and region id, and for reading back the SKPD
 * and kelurahan rank lists.
 */
package com.synovia.crmmobile.grade.presenter;

import com.synovia.crmmobile.grade.model.KelurahanRankDataResponse;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;

import java.util.List;

public interface RankPresenter {

    void getData(String param, String token, int wilayah);

    List<SkpdRankDataResponse> getListData();

    List<KelurahanRankDataResponse> getListDataKel();

}
