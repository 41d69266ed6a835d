/*
 * Loads label categories for a report category through LabelCategoriesInteractor and passes them
 * to LabelCategoriesView. getData shows progress and starts the request. The listener then
 * dismisses progress, keeps the received list for getListData, and shows either the list or a
 * no-data state.
 */
package com.synovia.crmmobile.presenter.followup;

import android.content.Context;

import com.synovia.crmmobile.interactor.followup.LabelCategoriesInteractor;
import com.synovia.crmmobile.interactor.followup.LabelCategoriesInteractorImpl;
import com.synovia.crmmobile.model.LabelCategoriesResponse;
import com.synovia.crmmobile.presenter.followup.view.LabelCategoriesView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LabelCategoriesPresenterImpl implements LabelCategoriesPresenter {
    private static final Logger logger = LoggerFactory.getLogger(LabelCategoriesPresenterImpl.class);

    private List<LabelCategoriesResponse> listData;
    private Context context;
    private LabelCategoriesView dataView;
    private LabelCategoriesInteractor interactor;

    public LabelCategoriesPresenterImpl(LabelCategoriesView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        listData = new ArrayList<>();
        interactor = new LabelCategoriesInteractorImpl(context);
    }

    @Override
    public List<LabelCategoriesResponse> getListData() {
        // Returns the stored list itself; it is empty until the first successful load and replaced
        // by each load after that.
        return listData;
    }

    @Override
    public void getData(String token, int idCategory) {
        dataView.showProgress();
        // Each call builds a new listener; the token is passed after the category id.
        interactor.getListData(context, idCategory, token, onGetListData());
    }

    private LabelCategoriesInteractor.ListenerListData onGetListData() {
        return new LabelCategoriesInteractor.ListenerListData() {
            @Override
            public void onSuccess(List<LabelCategoriesResponse> data) {
                dataView.dissmissProgress();
                listData = data;

                // An empty result shows the no-data state and does not call updateDataListLabel;
                // the empty list is still stored.
                if (listData.size() > 0) {
                    dataView.updateDataListLabel(listData);
                } else {
                    dataView.showNoData();
                }
            }

            @Override
            public void onError(String message) {
                // On error, listData keeps its previous contents.
                dataView.showSnackBarLabel(message);
                dataView.dissmissProgress();
                logger.debug("Load dialy brief error: {}", message);
            }
        };
    }
}
