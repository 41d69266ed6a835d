/*
 * Loads the officer list through the interactor and passes the result to ListPetugasView. getData
 * shows progress and starts the request with a new listener. On error the listener dismisses
 * progress and shows the message in a snackbar. On success it dismisses progress, replaces
 * listData with the response list, hands that list to the view and then shows or hides the empty
 * state by whether it has entries. getListData returns the most recently stored list.
 */
package com.synovia.crmmobile.presenter.listpetugas;

import android.content.Context;

import com.synovia.crmmobile.interactor.listpetugas.ListPetugasInteractor;
import com.synovia.crmmobile.interactor.listpetugas.ListPetugasInteractorImpl;
import com.synovia.crmmobile.model.ListPetugasDataResponse;
import com.synovia.crmmobile.model.ListPetugasResponse;
import com.synovia.crmmobile.presenter.listpetugas.view.ListPetugasView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListPetugasPresenterImpl implements ListPetugasPresenter {
    /**
     * Logs at debug level the error text and the loaded list.
     */
    private static final Logger logger = LoggerFactory.getLogger(ListPetugasPresenterImpl.class);
    private Context context;

    private List<ListPetugasDataResponse> listData;

    public ListPetugasPresenterImpl(ListPetugasView dataView, Context context) {
        this.context = context;
        this.dataView = dataView;
        // Starts empty, so getListData returns an empty list rather than null before any success.
        this.listData = new ArrayList<>();
        this.interactor = new ListPetugasInteractorImpl(context);
    }

    private ListPetugasView dataView;
    private ListPetugasInteractor interactor;


    @Override
    public List<ListPetugasDataResponse> getListData() {
        return  listData;
    }

    @Override
    public void getData(String sumber, String token, double lat, double lng, boolean is_branch_hierichy) {
        dataView.showProgress();
        // Both listener callbacks dismiss the progress shown here, so the indicator ends on
        // success and on failure alike.
        interactor.getListData(context, sumber, token, lat, lng, is_branch_hierichy, onGetListData());

    }

    private ListPetugasInteractor.ListenerListData onGetListData(){
        return new ListPetugasInteractor.ListenerListData() {
            @Override
            public void onError(String error) {
                logger.debug("Load dialy brief error: {}", error);
                dataView.dismissProgress();
                dataView.showSnackBar(error);
            }

            @Override
            public void onSuccess(ListPetugasResponse data) {

                dataView.dismissProgress();

                // Store to data list
                listData = data.getData();
                // The view gets the same list reference stored in listData, not a copy.
                dataView.updateDataList(listData);

                // An empty response still reaches updateDataList before the empty-state view is
                // shown.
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
