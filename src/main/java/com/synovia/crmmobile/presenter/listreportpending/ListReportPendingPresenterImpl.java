/*
 * Loads pending reports through ListReportPendingInteractorImpl and forwards the results to a
 * ListReportPendingView. getData shows progress and, when the interactor answers, replaces the
 * kept list and toggles the empty-state view. getDataMore loads a further page without a progress
 * indicator and passes it on for appending. Both success callbacks overwrite listData with the
 * page just received, so getListData returns only the latest page.
 */
package com.synovia.crmmobile.presenter.listreportpending;

import android.content.Context;

import com.synovia.crmmobile.interactor.listreportpending.ListReportPendingInteractor;
import com.synovia.crmmobile.interactor.listreportpending.ListReportPendingInteractor.ListenerListData;
import com.synovia.crmmobile.interactor.listreportpending.ListReportPendingInteractorImpl;
import com.synovia.crmmobile.model.ListReportPendingDataResponse;
import com.synovia.crmmobile.model.ListReportPendingResponse;
import com.synovia.crmmobile.presenter.listreportpending.view.ListReportPendingView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListReportPendingPresenterImpl  implements ListReportPendingPresenter {
    private static final Logger logger = LoggerFactory.getLogger(ListReportPendingPresenterImpl.class);

    private Context context;

    private ListReportPendingInteractor interactor;

    private ListReportPendingView dataView;

    /**
     * Starts empty so getListData does not return null before the first successful load.
     */
    private List<ListReportPendingDataResponse> listData;

    public ListReportPendingPresenterImpl(ListReportPendingView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        this.listData = new ArrayList<>();
        // The interactor is built here with the same context that is passed again on each request.
        interactor = new ListReportPendingInteractorImpl(context);
    }

    @Override
    public List<ListReportPendingDataResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String sumber, String token, int page) {
        dataView.showProgress();
        interactor.getListData(context, sumber, token, page, onGetListData());
    }

    /**
     * A new listener is created for each request.
     */
    private ListenerListData onGetListData() {
        return new ListenerListData() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                dataView.dismissProgress();
                dataView.showSnackBar(message);
            }

            @Override
            public void onSuccess(ListReportPendingResponse datas) {
                dataView.dismissProgress();
                listData = datas.getData();
                dataView.updateDataList(listData);
                // An empty page, such as zero reports, still updates the list and then shows the
                // empty-state view.
                if (datas.getData().size() > 0){
                    dataView.hideNothingData();
                    logger.debug("Load laporan success: {}", listData);
                } else {
                    dataView.showNothingData();
                    logger.debug("Load laporan null: {}", listData);
                }
            }
        };
    }

    @Override
    public void getDataMore(String sumber, String token, int page) {
        interactor.getListData(context, sumber, token, page, onGetListDataLoadMore());
    }

    /**
     * No progress is shown for a further page, so neither callback dismisses one, and errors only
     * show a snackbar.
     */
    private ListenerListData onGetListDataLoadMore() {
        return new ListenerListData() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                dataView.showSnackBar(message);
            }

            @Override
            public void onSuccess(ListReportPendingResponse datas) {
                // Only the new page is kept here and handed to updateDataListMore.
                listData = datas.getData();
                dataView.updateDataListMore(listData);
            }
        };
    }


}
