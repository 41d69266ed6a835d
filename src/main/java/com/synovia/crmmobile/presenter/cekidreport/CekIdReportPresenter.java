package com.synovia.crmmobile.presenter.cekidreport;

/**
 * Looks up a report by user id and report id.
 */
public interface CekIdReportPresenter {
    void getIDReport(String token,String iduser,String idreport);
}
