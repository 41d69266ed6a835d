/*
 * Shows a searchable, pull-to-refresh list whose request and adapter mode are chosen from the
 * fragment arguments. onCreateView copies the arguments into fields and sets up the toolbar. It
 * then calls setAdapterView, which builds an adapter over one of the presenter's two lists and
 * asks the presenter to load data. The presenter answers through the ListSkpdView methods below,
 * which clear or fill the current adapter and switch the progress and empty-data views. Each
 * search keystroke goes to the adapter's filter, and a refresh builds a fresh adapter and reloads
 * rather than reusing the old one.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.SkpdResponse;
import com.synovia.crmmobile.presenter.listskpd.ListSkpdPresenter;
import com.synovia.crmmobile.presenter.listskpd.ListSkpdPresenterImpl;
import com.synovia.crmmobile.presenter.listskpd.adapter.ListSkpdAdapter;
import com.synovia.crmmobile.presenter.listskpd.view.ListSkpdView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class ListSkpdFragment extends Fragment implements ListSkpdView {

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;
    @BindView(R.id.swipe_refresh_layout)
    SwipeToRefresh swipeToRefresh;
    @BindView(R.id.emptyData)
    TextView emptyData;
    @BindView(R.id.search_view)
    SearchView searchView;

    /**
     * Replaced each time setAdapterView runs; every view callback below acts on whichever adapter
     * is current at that moment.
     */
    ListSkpdAdapter adapter;

    Toolbar appbar;

    SessionHandler sessionHandler;
    ListSkpdPresenter presenter;

    LinearLayoutManager mLinearLayoutManager;

    /**
     * These five values are read from the arguments once in onCreateView; setAdapterView reads
     * them again on the first load and on every refresh.
     */
    private String id_report;
    private String id_ticket;
    private String code;
    private String sumber;
    private String param;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_skpd, container, false);
        ButterKnife.bind(this, view);

        // The toolbar becomes the host activity's action bar, so the host must be an
        // AppCompatActivity or the cast throws ClassCastException; the title is hidden and a back
        // arrow is shown in its place.
        appbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(appbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);

        // getArguments() must be non-null here; an absent key yields a null string, and
        // setAdapterView branches on whether id_ticket is null.
        id_report = getArguments().getString("id_report");
        id_ticket = getArguments().getString("id_ticket");
        code = getArguments().getString("code");
        sumber = getArguments().getString("sumber");
        param = getArguments().getString("param");

        sessionHandler = SessionHandler.getInstance(getActivity());
        // The presenter must exist before setAdapterView, because the adapter is constructed over
        // the presenter's lists.
        presenter = new ListSkpdPresenterImpl(this, getActivity());

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // setAdapterView both assigns adapter and starts the request, so it has to run before
        // setAdapter below or a null adapter would be attached.
        setAdapterView();
        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        // Lets the search field grow to the full available width instead of the default cap.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering runs on every text change, not on submit; returning false leaves the
                // SearchView's default handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setAdapterView();
                // setAdapterView creates a new adapter; attach it so refreshed data is shown
                rvLaporan.setAdapter(adapter);
            }
        });

        return view;
    }

    /**
     * Chooses the adapter mode and the request from id_ticket, or from param when id_ticket is
     * null. Tickets "2" and "9" use presenter.getListDataBeginArray() with mode "beginArray" and
     * pass true as the last getData argument; every other case uses presenter.getListData() with
     * "beginObject" and passes false. For example, id_ticket "7" falls to the last inner branch:
     * adapter type "0", but the request still sends "7".
     */
    public void setAdapterView() {
        if (id_ticket != null) {
            if (id_ticket.equals("2")) {
                adapter = new ListSkpdAdapter(null, presenter.getListDataBeginArray(),  "beginArray", "2");
                presenter.getData(sumber, id_ticket, sessionHandler.getToken(), id_report, true);
            }
            else if (id_ticket.equals("10")) {
                adapter = new ListSkpdAdapter(presenter.getListData(), null,  "beginObject", "10");
                presenter.getData(sumber, "10", sessionHandler.getToken(), id_report, false);
            }
            else if (id_ticket.equals("9")) {
                adapter = new ListSkpdAdapter(null, presenter.getListDataBeginArray(), "beginArray", "9");
                // Only this branch sends the session's SKPD id in the position where the others
                // send id_report.
                presenter.getData(sumber, id_ticket, sessionHandler.getToken(), sessionHandler.getIdSkpd(), true);
            } else if (id_ticket.equals("1")) {
                adapter = new ListSkpdAdapter(presenter.getListData(), null, "beginObject", "1");
                presenter.getData(sumber, id_ticket, sessionHandler.getToken(), id_report, false);
            }
            else {
                adapter = new ListSkpdAdapter(presenter.getListData(), null, "beginObject", "0");
                presenter.getData(sumber, id_ticket, sessionHandler.getToken(), id_report, false);
            }
        }
        else {
            // When id_ticket is null, param must be set, since equals is called on it directly.
            if (param.equals("kelurahan")) {
                adapter = new ListSkpdAdapter(presenter.getListData(), null, "beginObject", param);
                // For "kelurahan", the param value takes the ticket id's place both in the request
                // and as the adapter type.
                presenter.getData(sumber, param, sessionHandler.getToken(), id_report, false);
            }
            else {
                // Here id_ticket is null, so the request is sent with a null ticket id and adapter
                // type "0".
                adapter = new ListSkpdAdapter(presenter.getListData(), null, "beginObject", "0");
                presenter.getData(sumber, id_ticket, sessionHandler.getToken(), id_report, false);
            }
        }
    }

    @Override
    public void updateDataList(List<ListSkpdKoordinasiDataResponse> items) {
        // Clears before loading, so the new items replace the old rows instead of being appended
        // to them.
        clearDataList();
        adapter.updateDataList(items);
    }

    @Override
    public void updateDataListBeginArray(List<SkpdResponse> items) {
        // Same clear-then-load order for the array-shaped list used by tickets "2" and "9".
        clearDataListBeginArray();
        adapter.updateDataListBeginArray(items);
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    @Override
    public void clearDataListBeginArray() {
        adapter.clearDataListBeginArray();
    }

    @Override
    public void showSnackBar(String message) {
        // The error snackbar is anchored to the list view.
        FuncUtil.showSnackbarError(getActivity(), rvLaporan, message);
    }

    @Override
    public void showProgress() {
        // The list is hidden while a load runs, and both the pull-to-refresh spinner and the
        // progress bar show.
        swipeToRefresh.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    /**
     * This is the only place the list is shown again after showProgress.
     */
    @Override
    public void dismissProgress() {
        swipeToRefresh.setRefreshing(false);
        progress.setVisibility(View.GONE);
        rvLaporan.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNothingData() {
        // The empty-data label is shown and hidden on its own, independent of the list's
        // visibility.
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingData() {
        emptyData.setVisibility(View.GONE);
    }

}
