/*
 * Shows a paged history-ticket list for the source given in the "sumber" argument, acting as the
 * view that ListHistoryTicketPresenter drives. onCreateView wires the adapter, the pagination
 * scroll listener and pull-to-refresh, then asks the presenter for page 1. The presenter answers
 * through updateDataList for a first page and updateDataListMore for later pages, and toggles the
 * progress and empty-state views. The fields currentPage, isLoading and isLastPage are shared by
 * the scroll listener, the refresh listener and these callbacks, and they decide whether another
 * page is requested.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.PaginationScrollListener;
import com.synovia.crmmobile.model.HistoryTicketDataResponse;
import com.synovia.crmmobile.presenter.listhistoryticket.ListHistoryTicketPresenter;
import com.synovia.crmmobile.presenter.listhistoryticket.ListHistoryTicketPresenterImpl;
import com.synovia.crmmobile.presenter.listhistoryticket.adapter.ListHistoryTicketAdapter;
import com.synovia.crmmobile.presenter.listhistoryticket.view.ListHistoryTicketView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class ListHistoryTicketFragment extends Fragment implements ListHistoryTicketView {

    ListHistoryTicketPresenter presenter;
    SessionHandler sessionHandler;
    /**
     * These view fields are assigned by ButterKnife.bind in onCreateView. They stay non-private so
     * the binding class in this package can write them.
     */
    View parent_view;
    SwipeToRefresh swipeToRefresh;
    ProgressBar progress;
    RecyclerView rvLaporan;
    TextView emptyData;

    ListHistoryTicketAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Set only by readBundle and passed unchanged to the adapter and to every presenter request.
     */
    private String sumber;

    /**
     * currentPage starts at PAGE_START and grows by one per loadMoreItems call. isLoading is true
     * between a page request and updateDataListMore. isLastPage becomes true once a returned page
     * is empty.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    private int currentPage = PAGE_START;

    //instance buat bundle
    public static ListHistoryTicketFragment newInstance(String sumber) {
        Bundle bundle = new Bundle();
        // The key must match the one readBundle reads; a fragment built without newInstance has no
        // arguments, so sumber stays null.
        bundle.putString("sumber",sumber);

        ListHistoryTicketFragment fragment = new ListHistoryTicketFragment();
        fragment.setArguments(bundle);

        return fragment;
    }
    //get getbundle
    private void readBundle(Bundle bundle) {
        // A null bundle leaves sumber null, and that null then reaches the adapter and the
        // presenter.
        if (bundle != null) {
            sumber = bundle.getString("sumber");

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list_history_ticket, container, false);
        // Must run before any bound view is touched below, or those fields are still null.
        ButterKnife.bind(this, rootView);
        // Runs before the presenter and adapter are built because both use sumber.
        readBundle(getArguments());
        sessionHandler= SessionHandler.getInstance(getActivity());
        presenter= new ListHistoryTicketPresenterImpl(this,getActivity());
        //set linearMgr
        mLinearLayoutManager= new LinearLayoutManager(getActivity());
        //masukan adapter l
        adapter= new ListHistoryTicketAdapter(presenter.getListData(),sumber);

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        //page
        rvLaporan.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is raised before the request so that scroll events arriving meanwhile
                // see a load in progress. currentPage is bumped first, so the first
                // scroll-triggered request asks for page 2.
                isLoading = true;
                currentPage = currentPage + 1;
                presenter.getDataMore(sumber,sessionHandler.getToken(),currentPage);
            }

            @Override
            public int getTotalPageCount() {
                // These three overrides hand the listener the fragment's current flags each time
                // it asks.
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

        // The initial load uses currentPage, which is PAGE_START here or after onDestroyView reset
        // it.
        presenter.getData(sumber,sessionHandler.getToken(),currentPage);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // reset call ke default seperti pertama kali load
                currentPage = PAGE_START;
                // Clearing isLastPage lets scrolling request more pages after a refresh, even if
                // an earlier empty page had stopped it.
                isLastPage = false;


                presenter.getData(sumber,sessionHandler.getToken(),currentPage);
            }
        });
        return rootView;
    }

    @Override
    public void updateDataList(List<HistoryTicketDataResponse> listData) {
        // Replaces the whole list rather than appending, since this is the response to a page-1
        // request.
        clearDataList();
        adapter.updateDataList(listData);

        // A non-empty first page shows a loading footer to hint at more rows. An empty one sets
        // isLastPage right away, so scrolling never asks for page 2.
        if (listData.size() > 0) {
            adapter.addLoadingFooter();
        }else{
            isLastPage = true;
        }
    }

    @Override
    public void updateDataListMore(List<HistoryTicketDataResponse> listData) {
        Log.d("updatedata","isloading" +listData.size());
        // The footer is removed before appending so new rows follow the last real row. For
        // example, if page 2 brings 10 rows, the footer comes back after them; if page 3 brings 0,
        // no footer is added and isLastPage stops further requests.
        adapter.removeLoadingFooter();
        // Cleared before the size check so the listener can trigger the next page once this one is
        // shown.
        isLoading = false;
        adapter.addAll(listData);

        if (listData.size() > 0) {
            adapter.addLoadingFooter();
        }else {
            isLastPage = true;
        }
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }


    @Override
    public void showSnackBar(String message) {
        // The snackbar is anchored on the bound parent_view.
        FuncUtil.showSnackbarError(getActivity(), parent_view, message);
    }

    @Override
    public void showProgress() {
        // The list is hidden while loading and shown again by dismissProgress, so these two calls
        // are expected to come in pairs.
        swipeToRefresh.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        swipeToRefresh.setRefreshing(false);
        progress.setVisibility(View.GONE);
        rvLaporan.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNothingData() {
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingData() {
        emptyData.setVisibility(View.GONE);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance can outlive its view, so the paging state is reset here to let a
        // recreated view start again from page 1.
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
    }

}
