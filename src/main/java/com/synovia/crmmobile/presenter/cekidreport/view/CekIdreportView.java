/*
 * Callbacks for a report lookup: the found report, showing and hiding progress, an error text, and
 * a no-match signal.
 */
package com.synovia.crmmobile.presenter.cekidreport.view;

import com.synovia.crmmobile.model.ListReportDataResponse;

public interface CekIdreportView {

    void cekIdReport(ListReportDataResponse responses);
    void showProgresCekID();
    void dismisProgresCekID();
    void showErrorCekID(String msgError);
    void nothingID();
}
