/*
 * Loads one report's detail through the interactor and drives the view around it. getDetailReport
 * shows progress, then hands the token and id to the interactor together with an anonymous
 * listener. Both listener outcomes dismiss progress first. On success the whole Retrofit response
 * goes to updateView; on failure nothing else happens, and the message is not passed to the view.
 */
package com.synovia.crmmobile.presenter.detailcc112;

import android.content.Context;

import com.synovia.crmmobile.interactor.detailcc112.DetailCc112Interactor;
import com.synovia.crmmobile.interactor.detailcc112.DetailCc112InteractorImpl;
import com.synovia.crmmobile.model.DetailCallcenterResponse;
import com.synovia.crmmobile.presenter.detailcc112.view.DetailCc112View;

import retrofit2.Response;

public class DetailCc112PresenterImpl implements DetailCc112Presenter {
    DetailCc112Interactor interactor;
    DetailCc112View reportView;
    Context context;

    public DetailCc112PresenterImpl(DetailCc112View reportView, Context context) {
        this.context = context;
        this.reportView = reportView;
        // The interactor is built once here, from the same context that is also passed with each
        // call.
        this.interactor = new DetailCc112InteractorImpl(context);
    }

    @Override
    public void getDetailReport(String token, String idReport) {
        reportView.showProgres();
        this.interactor.getDetailReport(context,token,idReport,new DetailCc112Interactor.ListenerGetReportDetail(){
            @Override
            public void onSuccess(Response<DetailCallcenterResponse> response) {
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
