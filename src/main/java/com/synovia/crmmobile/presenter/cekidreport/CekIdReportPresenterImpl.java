/*
 * Looks up one report and drives a CekIdreportView through progress, result and error states.
 * getIDReport shows progress, then asks the interactor for the report detail, and each callback
 * path ends by dismissing progress.
 */
package com.synovia.crmmobile.presenter.cekidreport;

import android.content.Context;

import com.synovia.crmmobile.interactor.cekidreport.CekIdReportInteractor;
import com.synovia.crmmobile.interactor.cekidreport.CekIdReportInteractorImpl;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.presenter.cekidreport.view.CekIdreportView;

public class CekIdReportPresenterImpl implements CekIdReportPresenter {

    Context context;
    CekIdreportView reportView;
    CekIdReportInteractor interactor;

    public CekIdReportPresenterImpl(CekIdreportView reportView,Context context){
        this.context = context;
        this.reportView = reportView;
        interactor = new CekIdReportInteractorImpl(context);
    }

    @Override
    public void getIDReport(String token, String sumber, String idreport) {
        reportView.showProgresCekID();
        interactor.getDetailReport(context, token, sumber, idreport, new CekIdReportInteractor.ListenerGetReportID() {
            @Override
            public void onSuccess(ListReportDataResponse responses) {

                // The result is handed over before progress is dismissed, so the view receives the
                // data while the indicator is still shown.
                reportView.cekIdReport(responses);
                reportView.dismisProgresCekID();

            }

            @Override
            public void onError(String message) {
                // The error text "nothing" means no report matched, so an unknown idreport leads
                // to nothingID. Any other text goes to showErrorCekID. message must be non-null
                // because equals is called on it.
                if (message.equals("nothing")){
                    reportView.nothingID();
                    reportView.dismisProgresCekID();
                }else {
                    reportView.showErrorCekID(message);
                    reportView.dismisProgresCekID();
                }

            }
        });
    }
}
