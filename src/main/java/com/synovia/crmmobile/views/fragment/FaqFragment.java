/*
 * Builds the FAQ screen around a presenter and its adapter, then asks the presenter for the list
 * with the session token each time the view is created. The presenter answers through the FaqView
 * callbacks: progress and list swap visibility, the empty label is shown or hidden on its own, and
 * updateDataList refills the adapter. The search box sends every text change to the adapter's
 * filter, so filtering works on whatever rows the adapter holds at that moment.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.FaqResponse;
import com.synovia.crmmobile.presenter.faq.FaqPresenter;
import com.synovia.crmmobile.presenter.faq.FaqPresenterImpl;
import com.synovia.crmmobile.presenter.faq.adapter.FaqAdapter;
import com.synovia.crmmobile.presenter.faq.view.FaqView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.List;

/**
 * Help page: the FAQ list loaded once per view, with a search box that filters the questions.
 */
public class FaqFragment extends Fragment implements FaqView {

    /**
     * Assigned in onCreateView; the FaqView callbacks below use them, so they rely on the view
     * having been created first.
     */
    FaqPresenter presenter;
    SessionHandler sessionHandler;
    FaqAdapter adapter;

    View parent_view;
    EditText etSearch;
    ProgressBar progress;
    RecyclerView rvFaq;
    TextView emptyData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        parent_view = view.findViewById(R.id.parent_view);
        etSearch = view.findViewById(R.id.et_search);
        progress = view.findViewById(R.id.progress);
        rvFaq = view.findViewById(R.id.rvFaq);
        emptyData = view.findViewById(R.id.emptyData);

        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new FaqPresenterImpl(this, getActivity());
        // The adapter starts from whatever the presenter's getListData returns, before the request
        // below has been made.
        adapter = new FaqAdapter(presenter.getListData());

        rvFaq.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvFaq.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the whole current text, so deleting back to an empty box runs
                // the filter again with empty text.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The presenter's parameter is the session token.
        presenter.getData(sessionHandler.getToken());

        return view;
    }

    @Override
    public void showProgress() {
        // Hides the list while loading; the empty label is not touched here and is set by
        // showNothingData or hideNothingData.
        progress.setVisibility(View.VISIBLE);
        rvFaq.setVisibility(View.GONE);
    }

    @Override
    public void dismissProgress() {
        // Shows the list again; if no rows came back, the list is visible but empty, and the
        // presenter can show the empty label on top.
        progress.setVisibility(View.GONE);
        rvFaq.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackBar(String message) {
        FuncUtil.showSnackbarError(getActivity(), parent_view, message);
    }

    @Override
    public void showNothingData() {
        // Only this label changes; the list keeps its own visibility from the progress calls.
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingData() {
        emptyData.setVisibility(View.GONE);
    }

    @Override
    public void updateDataList(List<FaqResponse> data) {
        // The adapter still holds the previous list, so it is emptied before the new rows go in.
        adapter.clearDataList();
        adapter.updateDataList(data);
    }

    @Override
    public void clearDataList() {
        // Empties the adapter without adding rows, so the list stays blank until the next
        // updateDataList.
        adapter.clearDataList();
    }
}
