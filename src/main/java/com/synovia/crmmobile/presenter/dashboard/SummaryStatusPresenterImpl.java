/*
 * Loads dashboard status totals through the interactor and hands them to the view. Each public
 * request shows progress, then passes the session and a callback to the interactor. The callback
 * stores the result in listData and updates the view. Every callback outcome (error, empty or
 * success) ends by dismissing the progress shown at the start. Errors are logged and shown as a
 * snackbar.
 */
package com.synovia.crmmobile.presenter.dashboard;

import android.content.Context;

import com.synovia.crmmobile.interactor.dashboard.SummaryStatusInteractor;
import com.synovia.crmmobile.interactor.dashboard.SummaryStatusInteractorImpl;
import com.synovia.crmmobile.model.DashboardStatusResponse;
import com.synovia.crmmobile.presenter.dashboard.view.SummaryStatusView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SummaryStatusPresenterImpl implements SummaryStatusPresenter {

    private static final Logger logger = LoggerFactory.getLogger(SummaryStatusPresenterImpl.class);

    /**
     * Built in the constructor from the same context; all data requests go through it.
     */
    private SummaryStatusInteractor interactor;
    private Context context;
    /**
     * Starts empty before any request. Each stored response replaces this list instead of adding
     * to it, so getListData returns whatever the latest response stored.
     */
    private List<DashboardStatusResponse> listData;
    private List<DashboardStatusResponse> listDataRop;
    private SummaryStatusView dataView;

    public SummaryStatusPresenterImpl(SummaryStatusView dataView, Context context){
        this.context = context;
        this.dataView = dataView;
        listData = new ArrayList<>();
        listDataRop = new ArrayList<>();
        interactor = new SummaryStatusInteractorImpl(context);
    }

    @Override
    public List<DashboardStatusResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String users, String session) {
        // Only the session is sent to the interactor; its answer arrives through the callback
        // built by onGetListData.
        dataView.showProgress();
        interactor.getStatusAll(context, session, onGetListData(session));
    }

    @Override
    public void getDataSideMenu(String users, String session) {
        // Uses the interactor's two-list request; the answer arrives through onGetListDataSide,
        // which merges both lists.
        dataView.showProgress();
        interactor.getListData(context, session, onGetListDataSide(session));
    }

    /**
     * Callback for the side-menu request. The interactor delivers two lists, and they are stored
     * and combined into one list for the view only when both have entries.
     */
    private SummaryStatusInteractor.ListenerListData2 onGetListDataSide(String session) {
        return new SummaryStatusInteractor.ListenerListData2() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                dataView.showSnackBar(message);
                dataView.dismissProgress();
            }

            @Override
            public void onSuccess(List<DashboardStatusResponse> listData, List<DashboardStatusResponse> listRop) {
                // Without totals from both sources there is nothing to add up or show.
                if (listData.isEmpty() || listRop.isEmpty()) {
                    dataView.showNothingData();
                    dataView.dismissProgress();
                    return;
                }
                List<DashboardStatusResponse> dataResp = new ArrayList<>();
                SummaryStatusPresenterImpl.this.listData = listData;
                listDataRop = listRop;
                int pos = 0;
                // Sum the totals of both lists per status, matched by position
                for(DashboardStatusResponse respData : listRop){
                    // Rows are paired by index, so entry 0 of listRop pairs with entry 0 of
                    // listData, and listData needs at least as many entries as listRop. Id and
                    // status name come from the listRop entry; only the total draws on both.
                    dataResp.add(new DashboardStatusResponse(respData.getId(),respData.getStatusName(), listData.get(pos).getTotal()+respData.getTotal()));
                    pos++;
                }
                // Both lists hold at least one entry here.
                System.out.println(listData.get(0).getTotal()+" - "+listRop.get(0).getTotal());
                dataView.updateDataList(dataResp);
                dataView.dismissProgress();
            }
        };
    }

    private SummaryStatusInteractor.ListenerListData onGetListData(String session) {
        return new SummaryStatusInteractor.ListenerListData() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                dataView.showSnackBar(message);
                dataView.dismissProgress();
            }

            @Override
            public void onSuccess(List<DashboardStatusResponse> listData) {
                // This is stored before the empty check, so an empty response also replaces the
                // previous list. The side-menu callback differs: it keeps the old list on empty
                // input.
                SummaryStatusPresenterImpl.this.listData = listData;
                // An empty result has no totals to show.
                if (listData.isEmpty()) {
                    dataView.showNothingData();
                    dataView.dismissProgress();
                    return;
                }
                System.out.println(listData.get(0).getTotal());
                dataView.updateDataList(listData);
                dataView.dismissProgress();
            }
        };
    }
}
