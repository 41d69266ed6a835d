/*
 * Shows the status log entries for one ticket as a vertical list, taking the ticket id from the
 * fragment arguments and the token from the session. onCreateView binds the views, creates a
 * presenter and an adapter, and asks the presenter to load the log. The presenter then calls back
 * through the view methods below to toggle the progress bar, the list and the empty-data label,
 * and to hand over results.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.Statuslogcc112DataResponse;
import com.synovia.crmmobile.presenter.statuslogcc112.StatusLogCc112Presenter;
import com.synovia.crmmobile.presenter.statuslogcc112.StatusLogCc112PresenterImpl;
import com.synovia.crmmobile.presenter.statuslogcc112.adapter.StatusLogCc112Adapter;
import com.synovia.crmmobile.presenter.statuslogcc112.view.StatusLogCc112View;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.List;

public class Statuslogcc112Fragment extends Fragment implements StatusLogCc112View {

	@BindView(R.id.progress)
	ProgressBar progress;
	@BindView(R.id.rvLaporan)
	RecyclerView rvLaporan;
	@BindView(R.id.emptyData)
	TextView emptyData;

	StatusLogCc112Adapter adapter;
	StatusLogCc112Presenter presenter;
	LinearLayoutManager mLinearLayoutManager;
	SessionHandler sessionHandler;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_statuslogcc112, container, false);
		ButterKnife.bind(this, view);
		sessionHandler = SessionHandler.getInstance(getActivity());
		// The fragment must be created with an arguments Bundle; its "id" entry is passed
		// unchanged to the presenter as the ticket to query.
		String idTicket  = getArguments().getString("id");
		presenter = new StatusLogCc112PresenterImpl(this, getActivity());
		mLinearLayoutManager = new LinearLayoutManager(getActivity());
		// The adapter is built from the list the presenter returns, so the presenter has to exist
		// first.
		adapter = new StatusLogCc112Adapter(presenter.getListStatusLogReport());
		rvLaporan.setHasFixedSize(true);
		rvLaporan.setAdapter(adapter);
		rvLaporan.setLayoutManager(mLinearLayoutManager);
		// The request goes out last, after the RecyclerView has its adapter and layout manager, so
		// results arriving through updateDataList find the list wired.
		presenter.getDataStatusLogReport(sessionHandler.getToken(), idTicket);
		return view;
	}


	@Override
	public void updateDataList(List<Statuslogcc112DataResponse> list) {
		clearDataList();
		adapter.updateDataList(list);
	}

	@Override
	public void clearDataList() {
		adapter.clearDataList();
	}

	@Override
	public void showProgress() {
		// The list is hidden while the bar shows and brought back in dismissProgress; the
		// empty-data label is left to showNothingData and hideNothingData.
		progress.setVisibility(View.VISIBLE);
		rvLaporan.setVisibility(View.GONE);
	}

	@Override
	public void dismissProgress() {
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
	public void showSnackBar(String message) {

	}
}
