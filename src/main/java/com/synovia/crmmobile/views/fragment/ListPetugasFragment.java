/*
 * Lists petugas for the source given in the "sumber" argument, with a text filter and
 * pull-to-refresh, acting as the view for ListPetugasPresenter. onCreateView sets up the host's
 * toolbar, reads the arguments and an isAllWorker flag, builds the adapter and asks the presenter
 * for data once. The presenter then calls back to replace the list and to toggle the progress and
 * empty-state views. There is no paging: each request, including every refresh, reloads the whole
 * list with the same source, coordinates and flag.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListPetugasDataResponse;
import com.synovia.crmmobile.presenter.listpetugas.ListPetugasPresenter;
import com.synovia.crmmobile.presenter.listpetugas.ListPetugasPresenterImpl;
import com.synovia.crmmobile.presenter.listpetugas.adapter.ListPetugasAdapter;
import com.synovia.crmmobile.presenter.listpetugas.view.ListPetugasView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class ListPetugasFragment extends Fragment implements ListPetugasView {

    ListPetugasPresenter presenter;
    SessionHandler sessionHandler;
    SwipeToRefresh swipeToRefresh;
    ProgressBar progress;
    SearchView searchView;
    RecyclerView rvLaporan;
    TextView emptyData;
    Toolbar appbar;

    ListPetugasAdapter adapter;

    LinearLayoutManager mLinearLayoutManager;

    /**
     * These coordinates go to every request. They are replaced by argument values only when sumber
     * is "location-based".
     */
    double lat = -6.121435;
    double lon = 106.774124;
    /**
     * Read once per view creation through FirebaseConfig.fetchIsAllWorkerFromXML, then passed to
     * both the adapter and each presenter request.
     */
    private boolean isAllWorker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_list_petugas, container, false);
        ButterKnife.bind(this, rootView);

        // The toolbar is looked up by hand because the binding class does not include it.
        appbar = rootView.findViewById(R.id.toolbar);
        //ToolBar
        ((AppCompatActivity) getActivity()).setSupportActionBar(appbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Arguments with a "sumber" string are required: missing arguments fail here, and a
        // missing key leaves sumber null, so the equals call below fails.
        String sumber = getArguments().getString("sumber");

        isAllWorker = new FirebaseConfig().fetchIsAllWorkerFromXML(getActivity());

        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new ListPetugasPresenterImpl(this, getActivity());
        //set linearMgr
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        //masukan adapter l
        adapter = new ListPetugasAdapter(presenter.getListData(),sumber,isAllWorker);

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        // For "location-based", the arguments are expected to carry "latitude" and "longitude". A
        // missing key reads as 0.0, not as the field default.
        if (sumber.equals("location-based")){
            lat = getArguments().getDouble("latitude");
            lon = getArguments().getDouble("longitude");
        }

        // This single load and the refresh listener below use the same four values, so a refresh
        // repeats the original query.
        presenter.getData(sumber, sessionHandler.getToken(),lat,lon,isAllWorker);
        // Integer.MAX_VALUE removes the SearchView's width cap so it can span the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every keystroke through the adapter's Filter, so the list
                // narrows without a new network request. Returning false keeps the SearchView's
                // default handling.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData(sumber, sessionHandler.getToken(),lat,lon,isAllWorker);
            }
        });

        return rootView;
    }

    @Override
    public void updateDataList(List<ListPetugasDataResponse> listData) {
        // The current rows are cleared before the new ones are loaded, so each response replaces
        // the list instead of adding to it.
        clearDataList();
        adapter.updateDataList(listData);
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    @Override
    public void showSnackBar(String message) {
        // Unlike the other list fragments, the snackbar is anchored on the RecyclerView.
        FuncUtil.showSnackbarError(getActivity(), rvLaporan, message);
    }

    @Override
    public void showProgress() {
        // The list is hidden while loading and restored by dismissProgress.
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
}
