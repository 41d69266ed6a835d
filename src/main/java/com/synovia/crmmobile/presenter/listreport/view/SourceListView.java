/*
 * Callbacks for a screen that shows a list of sources and messages about it.
 */
package com.synovia.crmmobile.presenter.listreport.view;

import com.synovia.crmmobile.model.SourcelistResponse;

import java.util.List;

public interface SourceListView {
    void showSnackBarWilayah(String message);

    void updateDataListSource(List<SourcelistResponse> listSource);
}
