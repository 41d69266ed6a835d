/*
 * Shows the status history of one report. onCreateView reads id and sumber from the arguments and
 * builds the presenter and adapter, onActivityCreated asks the presenter for the log, and results
 * come back through the StatusLogView callbacks. A failure arrives through showSnackBar as an
 * error panel whose retry button sends the same request again.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;
import com.synovia.crmmobile.presenter.statuslogreport.StatusLogPresenter;
import com.synovia.crmmobile.presenter.statuslogreport.StatusLogPresenterImpl;
import com.synovia.crmmobile.presenter.statuslogreport.adapter.StatusLogAdapter;
import com.synovia.crmmobile.presenter.statuslogreport.view.StatusLogView;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.List;

public class StatusLogFragment extends Fragment implements StatusLogView {
    @BindView(R.id.parent_view)
    View parent_view;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;
    @BindView(R.id.emptyData)
    TextView emptyData;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.btn_retry)
    Button btnRetry;

    private Snackbar snackbar;

    StatusLogPresenter presenter;
    StatusLogAdapter adapter;

    SessionHandler sessionHandler;
    LinearLayoutManager mLinearLayoutManager;

    private String id;
    private String sumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_log, container, false);
        ButterKnife.bind(this, view);

        // getArguments must not be null here, or reading id and sumber throws; both are kept for
        // the first request and every retry.
        sessionHandler = SessionHandler.getInstance(getActivity());
        id = getArguments().getString("id");
        sumber = getArguments().getString("sumber");
        presenter = new StatusLogPresenterImpl(this, getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // The adapter is built from the list the presenter returns, so the presenter is created
        // first.
        adapter = new StatusLogAdapter(presenter.getListStatusLogReport(),sumber);
        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);
        // The list takes no part in nested scrolling with its parent views.
        ViewCompat.setNestedScrollingEnabled(rvLaporan, false);

        return view;
    }

    /**
     * The request is sent after onCreateView has set up the views, presenter and adapter that the
     * callbacks use.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getDataStatusLogReport(sessionHandler.getToken(), sumber, id);
            }
        });

        presenter.getDataStatusLogReport(sessionHandler.getToken(), sumber, id);
    }

    /**
     * Hides the error panel first, so a successful retry removes an earlier error.
     */
    @Override
    public void updateDataList(List<ListReportStatusLogDataResponse> list) {
        errorLayout.setVisibility(View.GONE);
        clearDataList();
        adapter.updateDataList(list);
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    /**
     * Shows the message in the error panel rather than a snackbar and also writes it to the log.
     */
    @Override
    public void showSnackBar(String message) {
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(message);
        Log.d("err", message);
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        progress.setVisibility(View.GONE);
        rvLaporan.setVisibility(View.VISIBLE);
    }

    /**
     * Only the empty text changes; progress and list visibility stay as they are.
     */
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
    }
}
