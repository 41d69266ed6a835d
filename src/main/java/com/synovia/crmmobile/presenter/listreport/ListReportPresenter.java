package com.synovia.crmmobile.presenter.listreport;

import com.synovia.crmmobile.model.ListReportDataResponse;

import java.util.List;

/**
 * Fetches reports with the given filters; getDataReport starts a fresh load, getDataReportMore
 * fetches the next page for the given page number.
 */
public interface ListReportPresenter {
    List<ListReportDataResponse> getListReport();
    void getDataReport(String sumber, String state, String token, int page, String date, String id_report, String keyword, String id_skpd, String id_kelurahan, String source_id,String order);
    void getDataReportMore(String sumber, String state, String token, int page, String date, String id_report, String keyword, String id_skpd, String id_kelurahan, String source_id,String order);
}
