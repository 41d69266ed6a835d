/*
 * Loads SourcelistResponse entries for a type and exposes the latest list.
 */
package com.synovia.crmmobile.presenter.listreport;

import com.synovia.crmmobile.model.SourcelistResponse;

import java.util.List;

public interface SourceListPresenter {
    List<SourcelistResponse> getListData();
    void getData(String type);
}
