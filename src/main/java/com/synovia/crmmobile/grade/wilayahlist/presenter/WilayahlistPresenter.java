package com.synovia.crmmobile.grade.wilayahlist.presenter;

import com.synovia.crmmobile.grade.model.WilayahListResponse;

import java.util.List;

/**
 * Loads regions for the signed-in token and exposes the last result.
 */
public interface WilayahlistPresenter {
    List<WilayahListResponse> getListData();
    void getData(String token);
}
