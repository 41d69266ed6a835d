/*
 * Loads one report detail by sumber and id and shows either the result or an error on the view.
 * getDetailReport shows progress and hands the token, sumber, idReport and the ewppending flag to
 * the interactor with an anonymous listener. Success updates the view with the whole Retrofit
 * response and then dismisses progress. An error dismisses progress and then shows the message in
 * a snackbar.
 */
package com.synovia.crmmobile.presenter.detailreport;

import android.content.Context;

import com.synovia.crmmobile.interactor.detailreport.DetailReportInteractor;
import com.synovia.crmmobile.interactor.detailreport.DetailReportInteractorImpl;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.presenter.detailreport.view.DetailReportView;

import retrofit2.Response;

public class DetailReportPresenterImpl implements DetailReportPresenter {

    DetailReportInteractor interactor;
    DetailReportView reportView;
    Context context;

    public DetailReportPresenterImpl(DetailReportView reportView, Context context) {
        this.context = context;
        this.reportView = reportView;
        // Built once per presenter from the same context that each call also receives.
        this.interactor = new DetailReportInteractorImpl(context);
    }

    @Override
    public void getDetailReport(String token, String sumber, String idReport, boolean ewppending) {
        reportView.showProgres();
        this.interactor.getDetailReport(context,token, sumber, idReport,ewppending, new DetailReportInteractor.ListenerGetReportDetail(){
            @Override
            public void onSuccess(Response<DetailReportResponse> response) {
                reportView.updateView(response);
                reportView.dismisProgres();
            }

            @Override
            public void onError(String message) {
                reportView.dismisProgres();
                reportView.showSnackbarMessage(message);
            }
        });
    }
}
