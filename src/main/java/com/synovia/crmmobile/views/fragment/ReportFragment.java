/*
 * Lists reports for one source and state page by page, sends every query through
 * ListReportPresenter and receives results and screen states back through the ListReportView
 * callbacks. Page one is requested when the activity is created, on pull-to-refresh, on retry, on
 * filter reset and after a filter is applied. Every one of these except the first also resets
 * currentPage and isLastPage. The scroll listener asks for the following pages while isLoading and
 * isLastPage allow it. The filter fields are shared by all requests: the filter dialog is seeded
 * from them and its Filter result writes them back.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.PaginationScrollListener;
import com.synovia.crmmobile.model.Filter;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.presenter.listreport.ListReportPresenter;
import com.synovia.crmmobile.presenter.listreport.ListReportPresenterImpl;
import com.synovia.crmmobile.presenter.listreport.adapter.ListReportAdapter;
import com.synovia.crmmobile.presenter.listreport.view.ListReportView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends Fragment implements ListReportView {
    @BindView(R.id.bgLayout) View parentView;
    /**
     * Number of the first page; every fresh query restarts from it.
     */
    private static final int PAGE_START = 1;
    /**
     * Set just before a next page is requested, so the scroll listener does not ask for the same
     * page twice.
     */
    private boolean isLoading = false;
    /**
     * Becomes true when a page comes back empty, which stops the scroll listener from asking for
     * more; each first-page request from refresh, retry or a filter change clears it.
     */
    private boolean isLastPage = false;
    /**
     * Handed to the scroll listener through getTotalPageCount.
     */
    private int TOTAL_PAGES;
    /**
     * Page number of the latest request; loadMoreItems adds one, so after page 1 the next scroll
     * request asks for page 2.
     */
    private int currentPage = PAGE_START;

    private boolean rotate = false;
    @BindView(R.id.viewSwitcher) ViewSwitcher viewSwitcher;
    @BindView(R.id.layout_load) View layout_load;
    @BindView(R.id.layout_report) View layout_report;
    @BindView(R.id.error_layout) View layout_error;

    @BindView(R.id.shimmer_text) ShimmerLayout slist;
    @BindView(R.id.swipe_refresh_layout) SwipeToRefresh swipeToRefresh;
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;

    @BindView(R.id.emptyData)
    TextView emptyData;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @BindView(R.id.bt_reset_filter)
    ImageView btResetFilter;

    @BindView(R.id.filterLayout)
    View filterLayout;

    @BindView(R.id.tagFilter)
    TagContainerLayout tagFilter;
    private boolean isFiltered = false;

    ListReportPresenter presenter;
    ListReportAdapter adapter;

    SessionHandler sessionHandler;
    LinearLayoutManager mLinearLayoutManager;

    @BindView(R.id.error_code) TextView error_code;

    @BindView(R.id.btn_retry) Button btnRetry;

    /**
     * Current filter criteria, null when unused; displayDataResult turns empty strings into null.
     * The nama_ fields and source_name are labels for the tags and the dialog only and are never
     * sent to the presenter.
     */
    private String date = null;
    private String id_report = null;
    private String keyword = null;
    private String id_skpd = null;
    private String nama_skpd = null;
    private String id_kelurahan = null;
    private String nama_kelurahan = null;
    private String source_id = null;
    private String source_name = null;

    /**
     * order is the sort key sent to the presenter, either created or updated, while order_value is
     * the matching label shown as a tag and handed back to the dialog.
     */
    private String order = null;
    private String order_value = null;

    /**
     * Given to the filter dialog and checked in its callback, so a result only applies when it
     * carries this code.
     */
    public static final int DIALOG_QUEST_CODE = 300;


    /**
     * Read from the arguments by readBundle and passed to the adapter and to every request.
     */
    private String state;
    private String sumber;

    /**
     * Stores both values in the fragment arguments under the keys readBundle reads back, so they
     * survive the fragment being recreated.
     */
    public static ReportFragment newInstance( String sumber, String state) {
        Bundle args = new Bundle();
        args.putString("sumber", sumber);
        args.putString("state", state);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves sumber and state null, and they are then sent to the presenter as null.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            sumber = bundle.getString("sumber");
            state = bundle.getString("state");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires the list, listeners and presenter, then asks for page one with the current filters.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first because the adapter and every request take sumber and state.
        readBundle(getArguments());
        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new ListReportPresenterImpl(this, getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Built from the list the presenter returns, so the presenter has to exist before this
        // line.
        adapter = new ListReportAdapter(presenter.getListReport(), sumber,state);
        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);
        slist.startShimmerAnimation();
        // The listener asks isLoading and isLastPage before calling loadMoreItems. isLoading stays
        // true until updateDataListMore clears it, or a first page loads again.
        rvLaporan.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Flag and page number change before the request goes out; a scroll event arriving
                // meanwhile sees isLoading and asks for nothing.
                isLoading = true;
                currentPage += 1;
                presenter.getDataReportMore(sumber, state, sessionHandler.getToken(), currentPage, date, id_report,
                        keyword, id_skpd, id_kelurahan, source_id,order);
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

        // Pull-to-refresh keeps the current filters and reloads from page one.
        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = PAGE_START;
                isLastPage = false;
                presenter.getDataReport(sumber, state, sessionHandler.getToken(),currentPage, date, id_report, keyword,
                        id_skpd, id_kelurahan, source_id,order);
            }
        });

        // currentPage is PAGE_START here on first creation and after onDestroyView, since both
        // leave it at that value.
        presenter.getDataReport(sumber, state, sessionHandler.getToken(), currentPage, date, id_report, keyword,
                id_skpd, id_kelurahan, source_id,order);

        // Retry repeats the first-page request with the filters unchanged.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = PAGE_START;
                isLastPage = false;
                presenter.getDataReport(sumber, state, sessionHandler.getToken(), currentPage, date, id_report, keyword,
                        id_skpd, id_kelurahan, source_id,order);
            }
        });

        // Opens the filter dialog seeded with the current filters.
        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogFullscreen();
            }
        });

        btResetFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilter();
            }
        });

    }

    /**
     * Clears every filter and sort field, hides the filter row and reloads page one, so the
     * request carries null for every criterion.
     */
    private void resetFilter() {
        date = null;
        id_report = null;
        keyword = null;
        id_skpd = null;
        id_kelurahan = null;
        nama_kelurahan = null;
        nama_skpd = null;
        source_id = null;
        source_name = null;
        order = null;
        order_value = null;

        currentPage = PAGE_START;
        isLastPage = false;
        showFiltered(false);
        presenter.getDataReport(sumber, state, sessionHandler.getToken(), currentPage, date, id_report, keyword,
                id_skpd, id_kelurahan, source_id,order);
    }

    /**
     * The filter row and its tags are always shown or hidden together.
     */
    private void showFiltered(boolean filtered) {
        if (filtered) {
            filterLayout.setVisibility(View.VISIBLE);
            tagFilter.setVisibility(View.VISIBLE);
        } else {
            filterLayout.setVisibility(View.GONE);
            tagFilter.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog gets the current values, including the names used for tags. Under the key order
     * it gets order_value, the label, rather than the sort key; displayDataResult maps a label
     * back to a key. The result is cast to Filter, so the callback must deliver that type.
     */
    private void showDialogFullscreen() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("sumber", sumber);
        bundle.putString("keyword", keyword);
        bundle.putString("date", date);
        bundle.putString("id_report", id_report);
        bundle.putString("source_id", source_id);
        bundle.putString("source_name", source_name);
        bundle.putString("order", order_value);
        bundle.putString("id_skpd", id_skpd);
        bundle.putString("id_kelurahan", id_kelurahan);
        bundle.putString("nama_skpd", nama_skpd);
        bundle.putString("nama_kelurahan", nama_kelurahan);
        DialogFullscreenFilterFragment dialogFullScreen = new DialogFullscreenFilterFragment();
        dialogFullScreen.setArguments(bundle);
        // The request code comes back through sendResult and is checked there.
        dialogFullScreen.setRequestCode(DIALOG_QUEST_CODE);
        dialogFullScreen.show(getFragmentManager(), "dialogFilter");
        dialogFullScreen.setOnCallbackResult(new DialogFullscreenFilterFragment.CallbackResult() {
            @Override
            public void sendResult(int requestCode, Object result) {
                if (requestCode == DIALOG_QUEST_CODE) {
                    displayDataResult((Filter) result);
                }

            }
        });

    }

    /**
     * A reset result clears everything. Otherwise the Filter fields are copied in, the order label
     * becomes a sort key, empty strings become null, one tag is built per criterion in use, and
     * page one is reloaded. For example, keyword abc and order Tindak Lanjut with all else empty
     * gives order updated, tags [abc, Tindak Lanjut], a visible filter row and a request with
     * keyword abc and order updated.
     */
    private void displayDataResult(Filter result) {
        if (result.isReset) {
            resetFilter();
        } else {
            List<String> filterTag = new ArrayList<>();
            date = result.tanggalFilter;
            keyword = result.kataKunciFilter;
            id_report = result.nomorLaporanFilter;
            id_skpd = result.idskpdFilter;
            id_kelurahan = result.idkelurahanFilter;
            nama_skpd = result.skpdFilter;
            nama_kelurahan = result.kelurahanFilter;
            source_id = result.idsumberFilter;
            source_name = result.sumberFilter;

            order = result.order;
            // Only these two labels are mapped; any other order text leaves no label, so it is
            // cleared below.
            order_value = null;
            if (!TextUtils.isEmpty(order)) {
                if (order.equals("Tanggal Masuk")) {
                    order = "created";
                    order_value = "Tanggal Masuk";
                } else if (order.equals("Tindak Lanjut")) {
                    order = "updated";
                    order_value = "Tindak Lanjut";
                }
            }

            // Each set criterion adds one tag in this fixed order; for skpd, kelurahan and source
            // the id is tested while the tag shows the matching name.
            if (!TextUtils.isEmpty(date)) {
                filterTag.add(date);
            } else {
                date = null;
            }

            if (!TextUtils.isEmpty(keyword)) {
                filterTag.add(keyword);
            } else {
                keyword = null;
            }

            if (!TextUtils.isEmpty(id_report)) {
                filterTag.add(id_report);
            } else {
                id_report = null;
            }

            if (!TextUtils.isEmpty(id_skpd)) {
                filterTag.add(nama_skpd);
            } else {
                id_skpd = null;
            }

            if (!TextUtils.isEmpty(id_kelurahan)) {
                filterTag.add(nama_kelurahan);
            } else {
                id_kelurahan = null;
            }

            if (!TextUtils.isEmpty(source_id)) {
                filterTag.add(source_name);
            } else {
                source_id = null;
            }

            if (!TextUtils.isEmpty(order_value)) {
                filterTag.add(order_value);
            } else {
                order_value = null;
                order = null;
            }

            // The name fields are not checked; the row shows only when a criterion or the sort is
            // set.
            if (TextUtils.isEmpty(date) && TextUtils.isEmpty(keyword) && TextUtils.isEmpty(id_report)
                    && TextUtils.isEmpty(id_skpd) && TextUtils.isEmpty(id_kelurahan)
                    && TextUtils.isEmpty(order) && TextUtils.isEmpty(order_value) && TextUtils.isEmpty(source_id)) {
                showFiltered(false);
            } else {
                showFiltered(true);
            }

            // Paging restarts before the request so the new results begin at page one.
            currentPage = PAGE_START;
            isLastPage = false;
            // Setting the list even when it is empty removes tags left from an earlier filter.
            tagFilter.setTags(filterTag);
            presenter.getDataReport(sumber, state, sessionHandler.getToken(), currentPage, date, id_report, keyword,
                    id_skpd, id_kelurahan, source_id,order);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Resets paging and the filter fields sent to the presenter, so when the view is created again
     * the first request asks for page one without filters; the fragment object itself can outlive
     * its view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d("destroy", "ya destroy");
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        date = null;
        id_report = null;
        keyword = null;
        id_skpd = null;
        id_kelurahan = null;
        source_id = null;
        source_name = null;
        order = null;
        order_value = null;
    }

    /**
     * Replaces the list with a first page. A non-empty page gets the loading footer since more may
     * follow; an empty one marks the last page, so scrolling requests nothing more.
     */
    @Override
    public void updateDataList(List<ListReportDataResponse> list) {
        // A fresh first page: a next page that never came back no longer holds paging up.
        isLoading = false;
        clearDataList();
        adapter.updateDataList(list);
        if (list.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    /**
     * The footer is removed before appending so it never sits between old and new items, and it is
     * added back at the end only if this page had items.
     */
    @Override
    public void updateDataListMore(List<ListReportDataResponse> list) {
        Log.d("updatedata", "isloading" + list.size());
        adapter.removeLoadingFooter();
        isLoading = false;
        adapter.addAll(list);
        if (list.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }


    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    /**
     * Switches to the second child with the report layout hidden and the error layout showing the
     * message next to the retry button.
     */
    @Override
    public void showError(String message) {
        viewSwitcher.setDisplayedChild(1);
        error_code.setText(message);
        layout_report.setVisibility(View.GONE);
        layout_error.setVisibility(View.VISIBLE);
    }

    /**
     * Messages sent here are not displayed by this screen.
     */
    @Override
    public void showSnackBar(String message) {
    }

    /**
     * Shows the first child of the switcher with the spinner and refresh indicator running and the
     * list hidden.
     */
    @Override
    public void showProgress() {
        viewSwitcher.setDisplayedChild(0);
        layout_error.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
        rvLaporan.setVisibility(View.GONE);
    }

    /**
     * Returns to the second child, stops the refresh indicator and shows the list and report
     * layout again.
     */
    @Override
    public void dismissProgress() {
        viewSwitcher.setDisplayedChild(1);
        layout_report.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(false);
        progress.setVisibility(View.GONE);
        rvLaporan.setVisibility(View.VISIBLE);
    }

    /**
     * Only reveals the empty text; the list's own visibility is left as it is.
     */
    @Override
    public void showNothingData() {
        viewSwitcher.setDisplayedChild(1);
        layout_report.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        emptyData.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides layout_load, which the other callbacks leave alone.
     */
    @Override
    public void hideNothingData() {
        layout_load.setVisibility((View.GONE));
        layout_report.setVisibility(View.VISIBLE);
        layout_error.setVisibility(View.GONE);
        emptyData.setVisibility(View.GONE);
    }

}
