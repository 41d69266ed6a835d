/*
 * Loads the FAQ list through the interactor and keeps the last list it loaded. It also drives the
 * view's progress, list, empty-state and error display. getData shows progress and passes the
 * interactor a listener built by onGetListData. getListData returns whichever list is held at the
 * moment it is called.
 */
package com.synovia.crmmobile.presenter.faq;

import android.content.Context;

import com.synovia.crmmobile.interactor.faq.FaqInteractor;
import com.synovia.crmmobile.interactor.faq.FaqInteractorImpl;
import com.synovia.crmmobile.model.FaqResponse;
import com.synovia.crmmobile.presenter.faq.view.FaqView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaqPresenterImpl implements FaqPresenter {

    private static final Logger logger = LoggerFactory.getLogger(FaqPresenterImpl.class);

    private List<FaqResponse> listData;
    private Context context;
    private FaqInteractor interactor;
    private FaqView dataView;

    public FaqPresenterImpl(FaqView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        // Starts empty, so getListData returns an empty list rather than null before the first
        // successful load.
        this.listData = new ArrayList<>();
        this.interactor = new FaqInteractorImpl(context);
    }

    @Override
    public List<FaqResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String token) {
        dataView.showProgress();
        interactor.getData(context,token, onGetListData());
    }


    private FaqInteractor.ListenerGetData onGetListData() {
        return new FaqInteractor.ListenerGetData() {

            @Override
            public void onSuccess(List<FaqResponse> data) {
                dataView.dismissProgress();
                // Keeps the list reference the interactor handed over, and the view receives it
                // even when it is empty. For example, 3 items hide the nothing-data state and 0
                // items show it.
                listData = data;
                dataView.updateDataList(listData);
                if (data.size() > 0) {
                    dataView.hideNothingData();
                    logger.debug("Load laporan success: {}", listData);
                } else {
                    dataView.showNothingData();
                    logger.debug("Load laporan null: {}", listData);
                }

            }

            @Override
            public void onError(String message) {

                // A failed load leaves listData holding the previous result and shows the message
                // in a snackbar.
                logger.debug("Load dialy brief error: {}", message);
                dataView.dismissProgress();
                dataView.showSnackBar(message);

            }
        };
    }
}
