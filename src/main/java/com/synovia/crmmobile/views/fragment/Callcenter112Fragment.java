/*
 * Shows a paged list of 112 call-center reports in a RecyclerView. onCreateView loads page 1
 * through ListCc112Presenter; after that, the scroll listener's loadMoreItems asks for the next
 * page, and pull-to-refresh starts again from page 1. Pages come back through updateDataList and
 * updateDataListMore. These share currentPage, isLoading and isLastPage with the scroll listener,
 * which reads the two flags. A loading footer stays at the end of the list until a page comes back
 * empty.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.PaginationScrollListener;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.ListCallcenterDataResponse;
import com.synovia.crmmobile.presenter.listcc112.ListCc112Presenter;
import com.synovia.crmmobile.presenter.listcc112.ListCc112PresenterImpl;
import com.synovia.crmmobile.presenter.listcc112.adapter.ListCc112Adapter;
import com.synovia.crmmobile.presenter.listcc112.view.ListCc112View;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class Callcenter112Fragment extends Fragment implements ListCc112View {


    public Callcenter112Fragment() {
        // Required empty public constructor
    }

    @BindView(R.id.parent_view)
    View parent_view;

    @BindView(R.id.swipe_refresh_layout)
    SwipeToRefresh swipeToRefresh;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;

    @BindView(R.id.emptyData)
    TextView emptyData;

    ListCc112Presenter presenter;

    /**
     * Pages are numbered from 1, and refresh returns to this page.
     */
    private static final int PAGE_START = 1;

    /**
     * Set when a next-page request starts and cleared when its data arrives, so the scroll
     * listener can tell that a request is in flight.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once any page comes back empty; pull-to-refresh resets it.
     */
    private boolean isLastPage = false;

    private int TOTAL_PAGES;

    private int currentPage = PAGE_START;

    SessionHandler sessionHandler;
    ListCc112Adapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    private Analytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_callcenter112, container, false);
        ButterKnife.bind(this, root);

        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new ListCc112PresenterImpl(this, getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter is built on the presenter's list and is attached to the RecyclerView below.
        adapter = new ListCc112Adapter(presenter.getListData());

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_laporan_callcenter112);

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        rvLaporan.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so the listener sees a load in progress, and
                // updateDataListMore clears it. Example: after page 1 this raises currentPage to 2
                // and asks for page 2.
                isLoading = true;
                currentPage++;
                presenter.getDataMore(sessionHandler.getToken(), currentPage);
            }

            @Override
            public int getTotalPageCount() {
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

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the paging state and calls getData rather than getDataMore, which
                // is the same full-reload path used for the first load.
                currentPage = PAGE_START;
                isLastPage = false;
                presenter.getData(sessionHandler.getToken(), currentPage);
            }
        });

        presenter.getData(sessionHandler.getToken(), currentPage);

        return root;
    }

    @Override
    public void updateDataList(List<ListCallcenterDataResponse> data) {
        // Clears the old rows before adding the new page. A non-empty page adds a loading footer;
        // an empty page marks the last page and adds no footer.
        clearDataList();
        adapter.updateDataList(data);

        if (data.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void updateDataListMore(List<ListCallcenterDataResponse> data) {
        Log.d("updatedata", "isloading"+data.size());
        // The previous footer is removed before new rows are appended, so the footer stays last.
        // Example: a page of 10 rows appends them and then a new footer; an empty page leaves no
        // footer and sets isLastPage.
        adapter.removeLoadingFooter();
        isLoading = false;

        adapter.addAll(data);

        if (data.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    @Override
    public void showSnackBar(String message) {
        FuncUtil.showSnackbarError(getActivity(), parent_view, message);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        // Also stops the swipe-refresh animation, so both the first load and pull-to-refresh end
        // here.
        swipeToRefresh.setRefreshing(false);
        progress.setVisibility(View.GONE);
        rvLaporan.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNothingData() { emptyData.setVisibility(View.VISIBLE);  }

    @Override
    public void hideNothingData() { emptyData.setVisibility(View.GONE); }
}
