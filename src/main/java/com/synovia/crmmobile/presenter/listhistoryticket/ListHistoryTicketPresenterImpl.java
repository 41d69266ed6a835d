/*
 * Loads ticket history pages through ListHistoryTicketInteractorImpl and pushes the results to a
 * ListHistoryTicketView. getData shows progress and, on reply, replaces listData, updates the list
 * and toggles the empty-state view; getDataMore skips progress and empty-state handling and hands
 * the page to updateDataListMore. Both replies overwrite listData, so getListData returns only the
 * latest page received.
 */
package com.synovia.crmmobile.presenter.listhistoryticket;

import android.content.Context;

import com.synovia.crmmobile.interactor.listhistoryticket.ListHistoryTicketInteractor;
import com.synovia.crmmobile.interactor.listhistoryticket.ListHistoryTicketInteractorImpl;
import com.synovia.crmmobile.model.HistoryTicketDataResponse;
import com.synovia.crmmobile.model.HistoryTicketResponse;
import com.synovia.crmmobile.presenter.listhistoryticket.view.ListHistoryTicketView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListHistoryTicketPresenterImpl implements ListHistoryTicketPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ListHistoryTicketPresenterImpl.class);
    private Context context;
    private ListHistoryTicketView dataView;
    private ListHistoryTicketInteractor interactor;
    /**
     * Holds the last page delivered by either listener, never an accumulated list.
     */
    private List<HistoryTicketDataResponse> listData;

    public ListHistoryTicketPresenterImpl(ListHistoryTicketView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        this.listData = new ArrayList<>();
        this.interactor = new ListHistoryTicketInteractorImpl(context);
    }

    @Override
    public List<HistoryTicketDataResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String sumber, String token, int page) {
        dataView.showProgress();
        // Each call builds a new listener, and the interactor reports back through it with onError
        // or onSuccess.
        interactor.getListData(context, sumber, token, page, onGetListData());
    }

    private ListHistoryTicketInteractor.ListenerListData onGetListData() {
        return new ListHistoryTicketInteractor.ListenerListData() {
            @Override
            public void onError(String error) {
                logger.debug("Load dialy brief error: {}", error);
                // The progress shown by getData is dismissed on both outcomes.
                dataView.dismissProgress();
                dataView.showSnackBar(error);
            }

            @Override
            public void onSuccess(HistoryTicketResponse data) {
                dataView.dismissProgress();
                listData = data.getData();
                dataView.updateDataList(listData);
                // An empty page still reaches updateDataList before the empty-state view is shown.
                if (data.getData().size() > 0) {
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
        // No progress indicator here, so neither listener for more pages dismisses one.
        interactor.getListData(context, sumber, token, page, onGetListDataLoadMore());

    }

    private ListHistoryTicketInteractor.ListenerListData onGetListDataLoadMore() {
        return new ListHistoryTicketInteractor.ListenerListData() {
            @Override
            public void onError(String error) {
                logger.debug("Load dialy brief error: {}", error);
                // A failed extra page only shows the message; the list and listData stay as they
                // were.
                dataView.showSnackBar(error);
            }

            @Override
            public void onSuccess(HistoryTicketResponse data) {
                // Only the new page is handed over; appending it to what is shown is left to
                // updateDataListMore.
                listData = data.getData();
                dataView.updateDataListMore(listData);

            }
        };
    }
}
