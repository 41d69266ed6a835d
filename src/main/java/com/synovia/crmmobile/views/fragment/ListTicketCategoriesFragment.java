/*
 * Loads and shows a pull-to-refresh list of ticket categories for one report. onCreateView reads
 * the arguments once, builds a single adapter over the presenter's list and starts the first
 * request. The refresh listener repeats that request with the same captured values. The presenter
 * answers through the ListTicketCategoriesView methods, which replace the adapter's rows and
 * switch the progress and empty-data views.
 */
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.BuildConfig;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.TicketDataResponse;
import com.synovia.crmmobile.presenter.listticketcategories.ListTicketCategoriesPresenter;
import com.synovia.crmmobile.presenter.listticketcategories.ListTicketCategoriesPresenterImpl;
import com.synovia.crmmobile.presenter.listticketcategories.adapter.ListTicketCategoriesAdapter;
import com.synovia.crmmobile.presenter.listticketcategories.view.ListTicketCategoriesView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class ListTicketCategoriesFragment extends Fragment implements ListTicketCategoriesView {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;
    @BindView(R.id.swipe_refresh_layout)
    SwipeToRefresh swipeToRefresh;
    @BindView(R.id.emptyData)
    TextView emptyData;

    /**
     * Created once in onCreateView and reused by every refresh; only its rows are replaced.
     */
    ListTicketCategoriesAdapter adapter;

    SessionHandler sessionHandler;
    ListTicketCategoriesPresenter presenter;

    LinearLayoutManager mLinearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_ticket_categories, container, false);
        ButterKnife.bind(this, view);

        // These are locals captured by the refresh listener, so each refresh resends the values
        // read here. An absent latitude or longitude reads as 0.0, and an absent userbiro reads as
        // false.
        String id_report = getArguments().getString("id_report");
        String sumber = getArguments().getString("sumber");
        double latitude = getArguments().getDouble("latitude");
        double longitude = getArguments().getDouble("longitude");
        // This build's version code is sent with every request, including refreshes.
        String version = String.valueOf(BuildConfig.VERSION_CODE);
        boolean userbiro = getArguments().getBoolean("userbiro");
        String updated_at = getArguments().getString("updated_at");
        String trace_no = getArguments().getString("trace_no");

        sessionHandler = SessionHandler.getInstance(getActivity());
        // Made before the adapter, because the adapter wraps presenter.getListData().
        presenter = new ListTicketCategoriesPresenterImpl(this, getActivity());

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter also receives the location, update time and trace number, which the list
        // request itself does not send.
        adapter = new ListTicketCategoriesAdapter(presenter.getListData(), sumber, id_report, latitude, longitude, updated_at, trace_no);
        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        // The first load starts as soon as the list is set up; the token is read from the session
        // at the time of the call.
        presenter.getData(sumber, sessionHandler.getToken(), version, id_report, userbiro);

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The token is read again on each refresh, so a changed session token is used.
                presenter.getData(sumber, sessionHandler.getToken(), version, id_report, userbiro);
            }
        });

        return view;
    }

    @Override
    public void updateDataList(List<TicketDataResponse> items) {
        // Clears before loading, so a refresh replaces the rows instead of adding to them.
        clearDataList();
        adapter.updateDataList(items);
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    @Override
    public void showSnackBar(String message) {
        swipeToRefresh.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // The list is hidden during loading; in this class only dismissProgress makes it visible
        // again.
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
        // The empty-data label is toggled separately from the list's visibility.
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingData() {
        emptyData.setVisibility(View.GONE);
    }

}
