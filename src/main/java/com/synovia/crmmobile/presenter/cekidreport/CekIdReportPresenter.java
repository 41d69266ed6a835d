package com.synovia.crmmobile.presenter.cekidreport;

/**
 * Looks up a report by report type and report id.
 */
public interface CekIdReportPresenter {
    void getIDReport(String token,String sumber,String idreport);
}
