/*
 * Loads one pending-history report detail by sumber and report id and reports the result to the
 * view. getDetailReport shows progress, then calls the interactor with the context, token, sumber
 * and id plus an anonymous listener. On success, progress is dismissed before updateView receives
 * the whole Retrofit response. On error, only progress is dismissed and the message goes nowhere.
 */
package com.synovia.crmmobile.presenter.detailhistorypending;

import android.content.Context;

import com.synovia.crmmobile.interactor.detailhistorypending.DetailHistoryPendingInteractor;
import com.synovia.crmmobile.interactor.detailhistorypending.DetailHistoryPendingInteractorImpl;
import com.synovia.crmmobile.model.DetailReportResponse;
import com.synovia.crmmobile.presenter.detailhistorypending.view.DetailHistoryPendingView;

import retrofit2.Response;

public class DetailHistoryPendingPresenterImpl implements DetailHistoryPendingPresenter {
    DetailHistoryPendingInteractor interactor;
    DetailHistoryPendingView reportView;
    Context context;

    public DetailHistoryPendingPresenterImpl(DetailHistoryPendingView reportView, Context context) {
        this.context = context;
        this.reportView = reportView;
        // Each presenter instance builds its own interactor from the given context.
        this.interactor = new DetailHistoryPendingInteractorImpl(context);
    }

    @Override
    public void getDetailReport(String token, String sumber, String idReport) {
        reportView.showProgres();
        this.interactor.getDetailReport(context,token, sumber, idReport,new DetailHistoryPendingInteractor.ListenerGetReportDetail(){
            @Override
            public void onSuccess(Response<DetailReportResponse> response) {
                reportView.dismisProgres();
                reportView.updateView(response);
            }

            @Override
            public void onError(String message) {
                reportView.dismisProgres();
            }
        });
    }
}
