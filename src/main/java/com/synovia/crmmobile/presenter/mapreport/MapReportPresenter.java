/*
 * Contract for loading map report data by source, status and token, and for reading the list
 * loaded last.
 */
package com.synovia.crmmobile.presenter.mapreport;

import com.synovia.crmmobile.model.MapDataResponse;

import java.util.List;

public interface MapReportPresenter {
    public void getMapDataReport(final String source, String status, String token);

    List<MapDataResponse> getMapReport();
}
