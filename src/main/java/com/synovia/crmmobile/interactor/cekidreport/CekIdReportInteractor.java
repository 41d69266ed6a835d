/*
 * Contract for fetching one report by id and type, with its own listener for the first report
 * entry or an error message.
 */
package com.synovia.crmmobile.interactor.cekidreport;

import android.content.Context;

import com.synovia.crmmobile.model.ListReportDataResponse;

public interface CekIdReportInteractor {

    void getDetailReport(final Context context, String token,String reportType,String idReport, ListenerGetReportID listenerGetReportID);

    /**
     * Callback pair for getDetailReport: onSuccess gets a single report entry, onError gets a
     * display message.
     */
    public interface ListenerGetReportID {
        void onSuccess(ListReportDataResponse listEntityData);
        void onError(String message);
    }
}
