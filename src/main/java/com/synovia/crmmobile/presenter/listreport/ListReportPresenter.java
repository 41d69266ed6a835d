package com.synovia.crmmobile.presenter.listreport;

import com.synovia.crmmobile.model.ListReportDataResponse;

import java.util.List;

/**
 * Fetches reports with the given filters; getDataReport starts a fresh load, getDataReportMore
 * fetches the next page for the given page number.
 */
public interface ListReportPresenter {
    List<ListReportDataResponse> getListReport();
    void getDataReport(String sumber, String id_reference, String jenis, int page, String check_by, String group_by, String f_skpd, String f_status, String f_kategori, String f_petugas,String f_urutan);
    void getDataReportMore(String sumber, String id_reference, String jenis, int page, String check_by, String group_by, String f_skpd, String f_status, String f_kategori, String f_petugas,String f_urutan);
}
