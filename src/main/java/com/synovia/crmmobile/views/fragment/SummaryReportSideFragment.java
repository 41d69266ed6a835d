/*
 * Shows five status totals in a side panel, read by position from the presenter's dashboard status
 * list. onActivityCreated builds the presenter and requests the data with an empty first argument
 * and the session token; the retry and refresh buttons repeat the same request. The presenter
 * answers through the view methods: showProgress and dismissProgress flip the ViewSwitcher,
 * updateDataList fills the counters and their text, and showSnackBar swaps the content for an
 * error message.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DashboardStatusResponse;
import com.synovia.crmmobile.presenter.dashboard.SummaryStatusPresenter;
import com.synovia.crmmobile.presenter.dashboard.SummaryStatusPresenterImpl;
import com.synovia.crmmobile.presenter.dashboard.view.SummaryStatusView;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.ArrayList;
import java.util.List;

public class SummaryReportSideFragment extends Fragment implements SummaryStatusView {


    @BindView(R.id.bt_refresh)
    Button btRefresh;
    @BindView(R.id.tv_sum_wait)
    TextView tvSumWait;
    @BindView(R.id.tv_sum_process)
    TextView tvSumProcess;
    @BindView(R.id.tv_sum_dispatch)
    TextView tvSumDispatch;
    @BindView(R.id.tv_sum_coordination)
    TextView tvSumCoordination;
    @BindView(R.id.tv_sum_complete)
    TextView tvSumComplete;
    @BindView(R.id.tv_label_wait)
    TextView tvLabelWait;
    @BindView(R.id.tv_label_process)
    TextView tvLabelProcess;
    @BindView(R.id.tv_label_dispatch)
    TextView tvLabelDispatch;
    @BindView(R.id.tv_label_coordination)
    TextView tvLabelCoordination;
    @BindView(R.id.tv_label_complete)
    TextView tvLabelComplete;
    @BindView(R.id.layout_wait)
    View layoutWait;
    @BindView(R.id.layout_process)
    View layoutProcess;
    @BindView(R.id.layout_dispatch)
    View layoutDispatch;
    @BindView(R.id.layout_coordination)
    View layoutCoordination;
    @BindView(R.id.layout_complete)
    View layoutComplete;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.content_layout)
    View contentLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    SummaryStatusPresenter presenter;
    SessionHandler sessionHandler;
    List<Integer> listentriesinit = new ArrayList<>();

    /**
     * Last totals received, by list position 0 to 4; the refresh button zeroes them before asking
     * again.
     */
    int wait = 0;
    int proses = 0;
    int disposisi = 0;
    int koordinasi = 0;
    int selesai = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View view = inflater.inflate(R.layout.fragment_summary_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sessionHandler = SessionHandler.getInstance(getActivity());
        // Views are bound in onCreateView before this runs, so the presenter can call back into
        // them once the request is made.
        presenter = new SummaryStatusPresenterImpl(this, getActivity());
        presenter.getDataSideMenu("", sessionHandler.getToken());
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry sends the same request as the first load; the error layout is hidden again
                // only when updateDataList runs.
                presenter.getDataSideMenu("", sessionHandler.getToken());
            }
        });
        // reset the totals and reload the summary


        btRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wait = 0;
                proses = 0;
                disposisi = 0;
                koordinasi = 0;
                selesai = 0;

                presenter.getDataSideMenu("", sessionHandler.getToken());

            }
        });

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }


    @Override
    public void updateDataList(List<DashboardStatusResponse> list) {
        // A successful load brings the content back and hides any error shown by showSnackBar.
        contentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);

        // Positions are fixed: index 0 is waiting, 1 process, 2 dispatch, 3 coordination, 4
        // complete, so the list needs at least five entries or get throws
        // IndexOutOfBoundsException; extra entries are ignored. For totals [3, 1, 0, 2, 7] the
        // panel reads 3, 1, 0, 2 and 7.
        wait = list.get(0).getTotal();
        proses = list.get(1).getTotal();
        disposisi = list.get(2).getTotal();
        koordinasi = list.get(3).getTotal();
        selesai = list.get(4).getTotal();
        listentriesinit.add(wait);
        listentriesinit.add(proses);
        listentriesinit.add(disposisi);
        listentriesinit.add(koordinasi);
        listentriesinit.add(selesai);


        tvSumWait.setText(String.valueOf(wait));
        tvSumProcess.setText(String.valueOf(proses));
        tvSumDispatch.setText(String.valueOf(disposisi));
        tvSumCoordination.setText(String.valueOf(koordinasi));
        tvSumComplete.setText(String.valueOf(selesai));
    }

    @Override
    public void updateDataListROP(List<DashboardStatusResponse> list) {
    }

    @Override
    public void clearDataList() {
    }

    @Override
    public void showProgress() {
        // Child 0 of the switcher is shown while loading and child 1 once loading ends; the order
        // of children in the layout decides which is which.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void dismissProgress() {
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void showSnackBar(String message) {
        // The message shows in the error layout in place of the content until the next
        // updateDataList.
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(message);
        contentLayout.setVisibility(View.GONE);

    }

    @Override
    public void showNothingData() {
    }

    @Override
    public void hideNothingData() {
    }
}
