/*
 * Callbacks a screen implements to receive the loaded region list or an error message.
 */
package com.synovia.crmmobile.grade.wilayahlist;

import com.synovia.crmmobile.grade.model.WilayahListResponse;

import java.util.List;

public interface WilayahlistView {
    void updateDataListWilayah(List<WilayahListResponse> data);
    void showSnackBarWilayah(String msg);
}
