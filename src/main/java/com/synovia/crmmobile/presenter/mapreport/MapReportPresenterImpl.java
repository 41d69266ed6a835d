/*
 * Loads map reports through MapReportInteractorImpl and pushes them to a MapReportView.
 * getMapDataReport shows progress and starts the request. On success the listener closes progress,
 * stores the response data, passes it to the view and toggles the empty state. On error it closes
 * progress and shows a snackbar. getMapReport returns the list from the latest success.
 */
package com.synovia.crmmobile.presenter.mapreport;

import android.content.Context;

import com.synovia.crmmobile.interactor.mapreport.MapReportInteractor;
import com.synovia.crmmobile.interactor.mapreport.MapReportInteractorImpl;
import com.synovia.crmmobile.model.MapDataResponse;
import com.synovia.crmmobile.model.MapResponse;
import com.synovia.crmmobile.presenter.mapreport.view.MapReportView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MapReportPresenterImpl implements MapReportPresenter {
    private static final Logger logger = LoggerFactory.getLogger(MapReportPresenterImpl.class);

    Context context;
    private MapReportView reportView;

    private List<MapDataResponse> listReport;
    private MapReportInteractor interactor;

    public MapReportPresenterImpl(MapReportView reportView, Context context){
        this.context = context;
        this.reportView = reportView;

        // Starting with an empty list means getMapReport returns an empty list, not null, before
        // the first load succeeds.
        listReport = new ArrayList<>();

        interactor = new MapReportInteractorImpl(context);

    }

    @Override
    public List<MapDataResponse> getMapReport() {
        return listReport;
    }

    @Override
    public void getMapDataReport(String source, String status, String token){
        reportView.showProgress();
        // A fresh listener is made for each request, and it writes its results into this
        // presenter's shared listReport.
        interactor.getListReport(context, source, status, token, onGetListReport());

    }

    private MapReportInteractor.ListenerListReport onGetListReport() {
        return new MapReportInteractor.ListenerListReport() {
            @Override
            public void onSuccess(MapResponse response) {
                reportView.dismissProgress();
                // This replaces the stored list with the response's own list rather than merging
                // into it; a later failure leaves this list in place.
                listReport = response.getData();

                reportView.updateDataList(listReport);

                // An empty result still goes through updateDataList first, then shows the empty
                // state.
                if (response.getData().size() > 0) {
                    reportView.hideNothingData();

                    logger.debug("Load laporan success: {}", listReport);
                } else {
                    reportView.showNothingData();

                    logger.debug("Load laporan null: {}", listReport);
                }
            }

            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);

                reportView.dismissProgress();
                reportView.showSnackBar(message);

            }
        };
    }
}
