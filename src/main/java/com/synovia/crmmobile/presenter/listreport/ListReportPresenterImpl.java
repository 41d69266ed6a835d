/*
 * Loads report pages through ListReportInteractor and pushes the results to a ListReportView.
 * getDataReport is the first-page path: it shows progress, and its listener hides it, hands the
 * list to updateDataList and toggles the empty message. getDataReportMore is the paging path, with
 * no progress or empty handling; it hands results to updateDataListMore. Both listeners overwrite
 * the shared listReport field, so getListReport returns only the most recently received page.
 */
package com.synovia.crmmobile.presenter.listreport;

import android.content.Context;

import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.listreport.ListReportInteractor;
import com.synovia.crmmobile.interactor.listreport.ListReportInteractorImpl;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.model.ListReportResponse;
import com.synovia.crmmobile.presenter.listreport.view.ListReportView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListReportPresenterImpl implements ListReportPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ListReportPresenterImpl.class);

    private Context context;

    private ListReportView reportView;
    private ListReportInteractor interactor;

    /**
     * Starts empty so getListReport has a list to return before the first response arrives.
     */
    private List<ListReportDataResponse> listReport;

    public ListReportPresenterImpl(ListReportView reportView, Context context) {
        this.context = context;
        this.reportView = reportView;

        listReport = new ArrayList<>();

        interactor = new ListReportInteractorImpl(context);
    }

    @Override
    public List<ListReportDataResponse> getListReport() {
        return listReport;
    }

    @Override
    public void getDataReport(String sumber, String state, String token, int page, String date, String id_report, String keyword, String id_skpd, String id_kelurahan, String source_id, String order) {
        // Progress is shown before the request so that the listener's dismissProgress, called on
        // either outcome, pairs with it.
        reportView.showProgress();
        interactor.getListReport(context, sumber, state, token, page, date, id_report, keyword, id_skpd, id_kelurahan, source_id, order, onGetListReport());
    }

    private InteractorListener<ListReportResponse> onGetListReport() {
        return new InteractorListener<ListReportResponse>() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                reportView.dismissProgress();
                // A failure reports the message twice, as the view's error state and as a
                // snackbar, and leaves the current list untouched.
                reportView.showError(message);
                reportView.showSnackBar(message);
            }

            @Override
            public void onSuccess(ListReportResponse response) {
                reportView.dismissProgress();
                listReport = response.getData();
                // updateDataList is called even for an empty page; the size check afterwards only
                // chooses between the empty message and the list, e.g. 0 items leads to
                // showNothingData.
                reportView.updateDataList(listReport);
                if (response.getData().size() > 0) {
                    reportView.hideNothingData();
                    logger.debug("Load laporan success: {}", listReport);
                } else {
                    reportView.showNothingData();
                    logger.debug("Load laporan null: {}", listReport);
                }
            }
        };
    }

    @Override
    public void getDataReportMore(String sumber, String state, String token, int page, String date, String id_report, String keyword, String id_skpd, String id_kelurahan, String source_id, String order) {
        // No progress indicator is shown here, so a paging request gives no feedback until its
        // listener fires.
        interactor.getListReport(context, sumber, state, token, page, date, id_report, keyword, id_skpd, id_kelurahan, source_id, order, onGetListReportLoadMore());
    }

    private InteractorListener<ListReportResponse> onGetListReportLoadMore() {
        return new InteractorListener<ListReportResponse>() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
                reportView.showSnackBar(message);
            }

            @Override
            public void onSuccess(ListReportResponse response) {
                // The field is replaced by the new page rather than extended; with pages of 10,
                // after two loads it holds only the second 10.
                listReport = response.getData();
                reportView.updateDataListMore(listReport);
            }
        };
    }
}
