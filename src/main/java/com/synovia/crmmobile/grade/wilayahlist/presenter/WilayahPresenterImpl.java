/*
 * Presenter for the region list. getData hands the token to a WilayahlistInteractorImpl, and the
 * listener from onGetListData either stores a successful list and pushes it to the view or shows
 * the error text in a snackbar. getListData returns whatever list was stored last.
 */
package com.synovia.crmmobile.grade.wilayahlist.presenter;

import android.content.Context;

import com.synovia.crmmobile.grade.model.WilayahListResponse;
import com.synovia.crmmobile.grade.wilayahlist.WilayahlistView;
import com.synovia.crmmobile.grade.wilayahlist.interactor.WilayahlistInteractor;
import com.synovia.crmmobile.grade.wilayahlist.interactor.WilayahlistInteractorImpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WilayahPresenterImpl implements WilayahlistPresenter {

    private static final Logger logger = LoggerFactory.getLogger(WilayahPresenterImpl.class);
    private Context context;
    /**
     * Starts as an empty list, so getListData is non-null before the first load. A success
     * replaces it with the delivered list, which may itself be null, and errors leave it
     * unchanged.
     */
    private List<WilayahListResponse> listData;
    private WilayahlistView dataView;
    private WilayahlistInteractor interactor;

    public WilayahPresenterImpl(WilayahlistView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        this.listData = new ArrayList<>();
        this.interactor = new WilayahlistInteractorImpl(context);
    }

    @Override
    public List<WilayahListResponse> getListData() {
        return listData;
    }

    @Override
    public void getData(String token) {
        // A fresh listener is built per call. If calls overlap, the list from whichever response
        // arrives last is kept.
        interactor.getListData(context, token, onGetListData());
    }

    private WilayahlistInteractor.ListenerListData onGetListData() {
        return new WilayahlistInteractor.ListenerListData() {
            @Override
            public void onError(String msg) {
                logger.debug("Load dialy brief error: {}", msg);
                dataView.showSnackBarWilayah(msg);
            }

            @Override
            public void onSuccess(List<WilayahListResponse> list) {
                listData = list;
                dataView.updateDataListWilayah(listData);
            }
        };
    }
}
