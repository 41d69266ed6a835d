/*
 * Loads one ticket-history detail by sumber and id and feeds it to the view. getDetailReport shows
 * progress and passes the context, token, sumber and id to the interactor's getDetail, along with
 * an anonymous listener. On success the view is updated before progress is dismissed. On error,
 * progress is dismissed after logging.
 */
package com.synovia.crmmobile.presenter.detailhistoryticket;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.interactor.detailhistoryticket.DetailHistoryTicketInteractor;
import com.synovia.crmmobile.interactor.detailhistoryticket.DetailHistoryTicketInteractorImpl;
import com.synovia.crmmobile.model.DetailTicketResponse;
import com.synovia.crmmobile.presenter.detailhistoryticket.view.DetailHistoryTicketView;

import retrofit2.Response;

public class DetailHistoryTicketPresenterImpl implements DetailHistoryTicketPresenter {
    DetailHistoryTicketInteractor interactor;
    DetailHistoryTicketView reportView;
    Context context;

    public DetailHistoryTicketPresenterImpl(DetailHistoryTicketView reportView, Context context) {
        this.context = context;
        this.reportView = reportView;
        // Each presenter instance builds its own interactor from the given context.
        this.interactor = new DetailHistoryTicketInteractorImpl(context);
    }

    @Override
    public void getDetailReport(final String token, final String sumber, final String id) {
        reportView.showProgres();
        this.interactor.getDetail(context,token, sumber, id, new DetailHistoryTicketInteractor.ListenerGetDetail() {
            @Override
            public void onSuccess(Response<DetailTicketResponse> response) {
                reportView.updateView(response);
                reportView.dismisProgres();
            }
            @Override
            public void onError(String message) {
                // Errors go only to the log, joined with source and id; the user sees no
                // message.
                Log.e("err",sumber+id+"inia "+message+ " ini errornya");
                reportView.dismisProgres();
            }
        });
    }
}
