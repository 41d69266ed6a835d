/*
 * Fetches coordination history pages through ListHistoryCoordinationInteractorImpl and passes the
 * results to a ListHistoryCoordinationView. getData runs the first load with the progress
 * indicator and toggles the empty state from the result size. getDataMore fetches a later page
 * without progress and hands it to updateDataListMore. Both success callbacks overwrite listData
 * with the page just received, so getListData returns only the latest page, not every page loaded
 * so far.
 */
package com.synovia.crmmobile.presenter.listhistorycoordination;

import android.content.Context;
import android.util.Log;

import com.synovia.crmmobile.interactor.listhistorycoordination.ListHistoryCoordinationInteractor;
import com.synovia.crmmobile.interactor.listhistorycoordination.ListHistoryCoordinationInteractorImpl;
import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;
import com.synovia.crmmobile.model.HistoryCoordinationResponse;
import com.synovia.crmmobile.presenter.listhistorycoordination.view.ListHistoryCoordinationView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListHistoryCoordinationPresenterImpl implements ListHistoryCoordinationPresenter {
    private static final Logger logger = LoggerFactory.getLogger(ListHistoryCoordinationPresenterImpl.class);
    private ListHistoryCoordinationView dataView;
    private ListHistoryCoordinationInteractor interactor;
    /**
     * Starts as an empty list, so getListData returns a non-null list before any response arrives;
     * each successful response replaces it.
     */
    private List<HistoryCoordinationDataResponse> listData;
    private Context context;

    public ListHistoryCoordinationPresenterImpl(ListHistoryCoordinationView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        listData = new ArrayList<>();
        interactor = new ListHistoryCoordinationInteractorImpl(context);
    }

    @Override
    public List<HistoryCoordinationDataResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String sumber, String token, int page) {
        // Progress is shown before the request, and both callbacks of this listener dismiss it.
        dataView.showProgress();
        interactor.getListData(context, sumber, token, page, onGetListData());
    }

    private ListHistoryCoordinationInteractor.ListenerListData onGetListData() {
        return new ListHistoryCoordinationInteractor.ListenerListData() {
            @Override
            public void onSuccess(HistoryCoordinationResponse response) {
                dataView.dismissProgress();
                listData = response.getData();
                // The view receives the list even when it is empty; the empty-state indicator is
                // then set from the same list's size.
                dataView.updateDataList(listData);
                if (response.getData().size() > 0) {
                    dataView.hideNothingData();
                    logger.debug("Coordination history success: {}", listData);
                } else {
                    dataView.showNothingData();
                    logger.debug("Coordination history null: {}", listData);
                }

            }

            @Override
            public void onError(String error) {
                logger.debug("Coordination history error: {}", error);
                // The error also goes to logcat under the "Coord err" tag, beside the slf4j debug
                // line.
                Log.d("Coord err", error);
                dataView.dismissProgress();
                dataView.showSnackBar(error);
            }
        };
    }

    @Override
    public void getDataMore(String sumber, String token, int page) {
        // No progress indicator and no empty-state change here; a failure only shows a snackbar.
        interactor.getListData(context, sumber, token, page, onGetListDataLoadMore());
    }

    private ListHistoryCoordinationInteractor.ListenerListData onGetListDataLoadMore() {
        return new ListHistoryCoordinationInteractor.ListenerListData() {
            @Override
            public void onSuccess(HistoryCoordinationResponse response) {
                // Only the newly fetched page is kept, so a later getListData call no longer
                // returns earlier pages.
                listData = response.getData();
                dataView.updateDataListMore(listData);
            }

            @Override
            public void onError(String error) {
                logger.debug("Coordination history error: {}", error);
                dataView.showSnackBar(error);
            }
        };
    }
}
