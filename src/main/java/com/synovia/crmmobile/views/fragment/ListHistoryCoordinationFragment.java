package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.PaginationScrollListener;
import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;
import com.synovia.crmmobile.presenter.listhistorycoordination.ListHistoryCoordinationPresenter;
import com.synovia.crmmobile.presenter.listhistorycoordination.ListHistoryCoordinationPresenterImpl;
import com.synovia.crmmobile.presenter.listhistorycoordination.adapter.ListHistoryCoordinationAdapter;
import com.synovia.crmmobile.presenter.listhistorycoordination.view.ListHistoryCoordinationView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

/**
 * Paged list of coordination history for the source passed as "sumber". The first page is fetched
 * on view creation, and later pages are fetched as the list is scrolled.
 */
public class ListHistoryCoordinationFragment extends Fragment implements ListHistoryCoordinationView {

    ListHistoryCoordinationPresenter presenter;
    SessionHandler sessionHandler;
    View parent_view;
    SwipeToRefresh swipeToRefresh;
    ProgressBar progress;
    RecyclerView rvLaporan;
    TextView emptyData;

    ListHistoryCoordinationAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * ListHistoryCoordinationActivity adds this fragment without arguments; it then lists the
     * location-based source.
     */
    private String sumber = "location-based";

    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;
    /**
     * Page numbers start at 1; incremented before each load-more request.
     */
    private int currentPage = PAGE_START;

    /**
     * The source goes into the arguments so it survives when the fragment is recreated; a plain
     * field would not.
     */
    public static ListHistoryCoordinationFragment newInstance(String sumber) {
        Bundle bundle = new Bundle();
        bundle.putString("sumber", sumber);

        ListHistoryCoordinationFragment fragment = new ListHistoryCoordinationFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            // getString returns null for a missing key, so a bundle without "sumber" replaces the
            // default with null.
            sumber = bundle.getString("sumber");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_list_history_coordination, container, false);
        parent_view = rootView.findViewById(R.id.parent_view);
        swipeToRefresh = rootView.findViewById(R.id.swipe_refresh_layout);
        progress = rootView.findViewById(R.id.progress);
        rvLaporan = rootView.findViewById(R.id.rvLaporan);
        emptyData = rootView.findViewById(R.id.emptyData);

        // Must run before the adapter and presenter calls below, because both read sumber.
        readBundle(getArguments());
        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new ListHistoryCoordinationPresenterImpl(this, getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new ListHistoryCoordinationAdapter(presenter.getListData(), sumber);

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        // The scroll listener reads positions from this same layout manager, so both must stay the
        // same instance.
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        rvLaporan.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Set before the request so no second load starts while this one is pending;
                // updateDataListMore clears it.
                isLoading = true;
                currentPage = currentPage + 1;
                // The presenter's first two parameters carry the source and the token.
                presenter.getDataMore(sumber, sessionHandler.getToken(), currentPage);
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

        // currentPage is PAGE_START here on a new instance and after onDestroyView.
        presenter.getData(sumber, sessionHandler.getToken(), currentPage);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starts again from the first page, as on the first load.
                currentPage = PAGE_START;
                // isLoading is not reset, so a pending load-more still blocks the next one until
                // updateDataListMore clears it.
                isLastPage = false;

                presenter.getData(sumber, sessionHandler.getToken(), currentPage);
            }
        });
        return rootView;
    }

    @Override
    public void updateDataList(List<HistoryCoordinationDataResponse> listData) {
        // A first or refreshed page replaces all rows.
        clearDataList();
        adapter.updateDataList(listData);

        // A non-empty page gets a loading footer because more pages may follow; an empty one ends
        // paging.
        if (listData.size() > 0) {
            // Paging stops only when a page comes back empty. With three full pages, a fourth
            // request is made, and its empty reply sets isLastPage.
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void updateDataListMore(List<HistoryCoordinationDataResponse> listData) {
        // The footer goes first so the new rows land above where the next footer is added.
        adapter.removeLoadingFooter();
        // Only this method clears isLoading, so the next page can start only after a load-more
        // reply has arrived.
        isLoading = false;
        adapter.addAll(listData);

        if (listData.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            // The footer was already removed above, so an empty page leaves the list without one.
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
        // The swipe indicator and the progress bar are shown together for both first loads and
        // refreshes.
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
        // The instance can outlive its view (pager pages); the next view starts again from page 1.
        currentPage = PAGE_START;
        // A load-more still pending from the old view no longer blocks the next view.
        isLoading = false;
        isLastPage = false;
    }
}
