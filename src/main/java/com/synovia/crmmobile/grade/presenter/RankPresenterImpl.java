/*
 * Loads SKPD rank data for the tab screen. getData shows progress and asks RankInteractorImpl for
 * the list, passing it a listener built by onGetListData. On success the listener stores the rank
 * list that getListData returns, then passes the whole response and the lowercased param to
 * GradeTabView.updateDataList. On error it logs the message and forwards it to showSnackBar.
 * Progress is dismissed on both paths.
 */
package com.synovia.crmmobile.grade.presenter;

import android.app.Application;

import com.synovia.crmmobile.grade.interactor.RankInteractor;
import com.synovia.crmmobile.grade.interactor.RankInteractorImpl;
import com.synovia.crmmobile.grade.model.KelurahanRankDataResponse;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;
import com.synovia.crmmobile.grade.views.GradeTabView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RankPresenterImpl implements RankPresenter {
    private static final Logger logger = LoggerFactory.getLogger(RankPresenterImpl.class);
    private Application context;
    private RankInteractor interactor;
    private GradeTabView dataView;
    /**
     * Starts empty, so getListData returns an empty list before the first load; each successful
     * response replaces it rather than adding to it.
     */
    private List<SkpdRankDataResponse> listData;
    private List<KelurahanRankDataResponse> listDataKel;

    /**
     * Holds the lowercased form of the last requested param, for example "dinas" after
     * getData("DINAS", ...).
     */
    String param;

    public RankPresenterImpl(GradeTabView dataView, Application context) {
        this.context = context;
        this.dataView = dataView;
        this.listData = new ArrayList<>();
        this.listDataKel = new ArrayList<>();
        interactor = new RankInteractorImpl(context);
    }

    @Override
    public List<SkpdRankDataResponse> getListData() {
        return listData;
    }

    @Override
    public List<KelurahanRankDataResponse> getListDataKel() {
        return listDataKel;
    }

    @Override
    public void getData(String param, String token, int wilayah) {
        dataView.showProgress();
        // The interactor still receives param as passed, for example "DINAS", while the view
        // receives "dinas"; a null param throws here before any request is made.
        this.param = param.toLowerCase();
        // Each listener keeps the param of its own request, so a second getData before the first
        // returns does not relabel the first response.
        interactor.getListData(param, token, wilayah, onGetListData(this.param));
    }

    private RankInteractor.ListenerListData onGetListData(final String param) {
        dataView.showProgress();
        return new RankInteractor.ListenerListData() {
            @Override
            public void onError(String errMsg) {
                logger.debug("Load dialy brief error: {}", errMsg);
                dataView.dismissProgress();
                dataView.showSnackBar(errMsg);
            }

            @Override
            public void onSuccess(SkpdRankResponse response) {
                dataView.dismissProgress();
                // The list is swapped for the response's list, so a caller holding the list from
                // an earlier getListData call keeps the old data.
                listData = response.getSkpdRank();
                dataView.updateDataList(response, param);
            }
        };
    }
}
