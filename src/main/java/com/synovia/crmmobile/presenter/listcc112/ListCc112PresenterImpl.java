/*
 * Fetches pages of call-center entries through the interactor and hands them to the list view.
 * getData shows a progress indicator, replaces listData with the returned page and toggles the
 * empty-state view. getDataMore does no progress or empty-state handling and sends its page to
 * updateDataListMore. Both paths overwrite listData with only the last page received, so
 * getListData returns that page, not every page loaded.
 */
package com.synovia.crmmobile.presenter.listcc112;

import android.content.Context;

import com.synovia.crmmobile.interactor.listcc112.ListCc112Interactor;
import com.synovia.crmmobile.interactor.listcc112.ListCc112InteractorImpl;
import com.synovia.crmmobile.model.ListCallcenterDataResponse;
import com.synovia.crmmobile.model.ListCallcenterResponse;
import com.synovia.crmmobile.presenter.listcc112.view.ListCc112View;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListCc112PresenterImpl implements ListCc112Presenter {
    private final static Logger logger = LoggerFactory.getLogger(ListCc112PresenterImpl.class);

    private ListCc112View dataView;
    private Context context;
    private List<ListCallcenterDataResponse> listData;
    private ListCc112Interactor interactor;

    public ListCc112PresenterImpl(ListCc112View dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        // Starts empty so getListData returns an empty list, not null, before any response
        // arrives.
        this.listData = new ArrayList<>();
        interactor = new ListCc112InteractorImpl(context);
    }

    @Override
    public List<ListCallcenterDataResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String token, int page) {
        dataView.showProgress();
        interactor.getListData(context, token, page
                , onGetListData());
    }

    private ListCc112Interactor.ListenerListData onGetListData() {
        return new ListCc112Interactor.ListenerListData() {

            @Override
            public void onError(String messageError) {
                dataView.dismissProgress();
                logger.debug("Load callcenter list error: {}", messageError);
                dataView.showSnackBar(messageError);
            }

            @Override
            public void onSuccess(ListCallcenterResponse data) {
                dataView.dismissProgress();
                // Replaced, not appended: listData now holds only this page.
                listData = data.getData();
                dataView.updateDataList(listData);

                // An empty page shows the no-data state; one or more items hide it.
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
    public void getDataMore(String token, int page) {
        // Loading more shows no progress, and an error here only shows a snackbar.
        interactor.getListData(context, token, page
                , onGetListDataMore());
    }

    private ListCc112Interactor.ListenerListData onGetListDataMore() {
        return new ListCc112Interactor.ListenerListData() {

            @Override
            public void onError(String messageError) {
                logger.debug("Load callcenter list error: {}", messageError);
                dataView.showSnackBar(messageError);
            }

            @Override
            public void onSuccess(ListCallcenterResponse data) {
                // listData becomes only this extra page, and the view gets just these new items.
                // No empty-state toggle runs, so an empty extra page leaves that state as it was.
                listData = data.getData();
                dataView.updateDataListMore(listData);
            }
        };
    }
}
