package com.synovia.crmmobile.presenter.detailreport;

/**
 * Starts loading a report; isCc112 is passed on to the interactor unchanged.
 */
public interface DetailReportPresenter {
    void getDetailReport(String id, String sumber, String idReport, boolean isCc112);
}
