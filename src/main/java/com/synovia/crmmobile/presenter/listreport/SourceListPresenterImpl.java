/*
 * Fetches SourcelistResponse entries of one type through SourceListInteractor and forwards each
 * successful result to SourceListView.updateDataListSource. The result is also kept in listData
 * for getListData. Errors only reach the debug log, so the view gets no callback on failure.
 */
package com.synovia.crmmobile.presenter.listreport;

import android.content.Context;

import com.synovia.crmmobile.interactor.listreport.SourceListInteractor;
import com.synovia.crmmobile.interactor.listreport.SourceListInteractorImpl;
import com.synovia.crmmobile.model.SourcelistResponse;
import com.synovia.crmmobile.presenter.listreport.view.SourceListView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SourceListPresenterImpl implements SourceListPresenter {

    private static final Logger logger = LoggerFactory.getLogger(SourceListPresenterImpl.class);

    private Context context;

    private SourceListView dataView;
    private SourceListInteractor interactor;

    private List<SourcelistResponse> listData;

    public SourceListPresenterImpl(SourceListView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;

        // Empty until the first success, so getListData has a list to return before any load.
        listData = new ArrayList<>();

        interactor = new SourceListInteractorImpl(context);
    }

    @Override
    public List<SourcelistResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String type) {
        // Nothing is shown to the view while the request runs; the outcome arrives only through
        // the listener built below.
        interactor.getListData(context, type, onGetListData());
    }

    private SourceListInteractor.ListenerListData onGetListData() {
        return new SourceListInteractor.ListenerListData() {
            @Override
            public void onError(String message) {
                logger.debug("Load dialy brief error: {}", message);
            }

            @Override
            public void onSuccess(List<SourcelistResponse> list) {
                // Replaced, not merged, so repeated getData calls keep only the latest response's
                // list.
                listData = list;
                dataView.updateDataListSource(listData);
            }
        };
    }
}
