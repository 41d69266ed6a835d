package com.synovia.crmmobile.presenter.detailreport;

/**
 * Starts loading a report; ewppending is passed on to the interactor unchanged.
 */
public interface DetailReportPresenter {
    void getDetailReport(String token, String sumber, String idReport, boolean ewppending);
}
