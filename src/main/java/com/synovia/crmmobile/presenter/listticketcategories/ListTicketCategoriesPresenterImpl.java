/*
 * Loads ticket categories for a screen. getData shows progress and calls the interactor. Its
 * listener then either shows the error message, or stores the returned list, passes it to the view
 * and sets the empty-data state. Both callbacks dismiss the progress indicator. getListData
 * returns the stored list itself; it is empty until the first success, and each later success
 * replaces it rather than merging.
 */
package com.synovia.crmmobile.presenter.listticketcategories;

import android.content.Context;

import com.synovia.crmmobile.interactor.listticketcategories.ListTicketCategoriesInteractor;
import com.synovia.crmmobile.interactor.listticketcategories.ListTicketCategoriesInteractorImpl;
import com.synovia.crmmobile.model.TicketDataResponse;
import com.synovia.crmmobile.model.TicketResponse;
import com.synovia.crmmobile.presenter.listticketcategories.view.ListTicketCategoriesView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListTicketCategoriesPresenterImpl implements ListTicketCategoriesPresenter {

    private static final Logger logger = LoggerFactory.getLogger(ListTicketCategoriesPresenterImpl.class);

    private Context context;
    private ListTicketCategoriesInteractor interactor;
    private ListTicketCategoriesView dataView;
    private List<TicketDataResponse> listData;

    public ListTicketCategoriesPresenterImpl(ListTicketCategoriesView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        this.listData = new ArrayList<>();
        // The interactor is built once from the context and reused for every getData call.
        this.interactor = new ListTicketCategoriesInteractorImpl(context);

    }

    @Override
    public List<TicketDataResponse> getListData() {
        return this.listData;
    }

    @Override
    public void getData(String sumber, String token, String version, String idReport, Boolean statusForward) {
        this.dataView.showProgress();
        // Each request gets a new listener, which writes this presenter's listData and calls its
        // view when the interactor responds.
        this.interactor.getListData(context, sumber, token, version, idReport, statusForward, onGetListData());
    }



    private ListTicketCategoriesInteractor.ListenerListData onGetListData() {
        return new ListTicketCategoriesInteractor.ListenerListData() {
            @Override
            public void onError(String data) {
                logger.debug("Load dialy brief error: {}", data);
                dataView.dismissProgress();
                dataView.showSnackBar(data);
            }

            @Override
            public void onSuccess(TicketResponse data) {
                dataView.dismissProgress();
                listData = data.getData();
                dataView.updateDataList(listData);
                // A size of 0 shows the empty-data state and any other size hides it; either way
                // the list has already been passed to the view.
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
}
