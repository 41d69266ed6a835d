/*
 * Lists the user's notifications in pages in a RecyclerView, loading them from a presenter that
 * calls back into this activity. Every load sends the session token, a page number, the OneSignal
 * user id and the session user id. Page 1 is requested on create, on pull-to-refresh and on every
 * resume, and each of these resets the page counter and the last-page flag. Scrolling asks for the
 * next page. Page 1 results replace the list through updateDataList, later pages are appended
 * through updateDataListMore, and an empty page marks the end.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.PaginationScrollListener;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.ListNotificationDataResponse;
import com.synovia.crmmobile.presenter.listnotification.NotificationPresenter;
import com.synovia.crmmobile.presenter.listnotification.NotificationPresenterImpl;
import com.synovia.crmmobile.presenter.listnotification.adapter.NotificationAdapter;
import com.synovia.crmmobile.presenter.listnotification.view.NotificationView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import java.util.List;

public class NotificationActivity extends AppCompatActivity implements NotificationView {
    @BindView(R.id.parent_view)
    View parentView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeToRefresh swipeToRefresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;
    @BindView(R.id.emptyData)
    TextView emptyData;

    /**
     * The page last requested. It starts at PAGE_START (1), and loadMoreItems raises it by one
     * before each request.
     */
    private int currentPage;
    private static final int PAGE_START = 1;
    /**
     * isLoading is set when a further page is requested and cleared only when that page arrives.
     * isLastPage is set when a page comes back empty and cleared whenever page 1 is requested
     * again.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES;

    NotificationPresenter presenter;
    SessionHandler sessionHandler;
    NotificationAdapter adapter;
    private Analytics analytics;

    LinearLayoutManager mLinearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notifikasi");

        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_notiflist);

        sessionHandler = SessionHandler.getInstance(this);

        presenter = new NotificationPresenterImpl(this, this);

        currentPage = PAGE_START;

        mLinearLayoutManager = new LinearLayoutManager(this);

        adapter = new NotificationAdapter(presenter.getListNotification());

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        // mendapatkan userID OneSignal
        final OSPermissionSubscriptionState onesignalData = OneSignal.getPermissionSubscriptionState();

        // panggil data list more
        rvLaporan.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // The flag is raised before the request is sent, so it is already set while the
                // page is awaited. For example, after page 1 this asks for page 2.
                isLoading = true;
                currentPage += 1;

                presenter.getDataNotificationMore(sessionHandler.getToken(), currentPage, onesignalData.getSubscriptionStatus().getUserId(), sessionHandler.getUserId());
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
                currentPage = PAGE_START;
                isLastPage = false;

                presenter.getDataNotification(sessionHandler.getToken(), currentPage, onesignalData.getSubscriptionStatus().getUserId(), sessionHandler.getUserId());
            }
        });

        presenter.getDataNotification(sessionHandler.getToken(), currentPage, onesignalData.getSubscriptionStatus().getUserId(), sessionHandler.getUserId());
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Runs right after onCreate and again on each return to the screen. Each time, the list is
     * emptied and page 1 is loaded anew.
     */
    @Override
    public void onResume() {
        super.onResume();

        currentPage = PAGE_START;
        isLastPage = false;

        clearDataList();

        OSPermissionSubscriptionState onesignalData = OneSignal.getPermissionSubscriptionState();

        presenter.getDataNotification(sessionHandler.getToken(), currentPage, onesignalData.getSubscriptionStatus().getUserId(), sessionHandler.getUserId());
    }

    @Override
    public void updateDataList(List<ListNotificationDataResponse> listNotifications) {
        // The list is cleared first, so page 1 replaces whatever was shown instead of adding to
        // it.
        clearDataList();
        adapter.updateDataList(listNotifications);
        // A non-empty page adds a footer row after the items, and an empty page sets isLastPage.
        // For example, 10 items give 10 rows plus the footer.
        if (listNotifications.size() > 0) {
            adapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    @Override
    public void updateDataListMore(List<ListNotificationDataResponse> listNotifications) {
        // The footer is removed first so the new items follow the last real item, not the footer.
        // If page 2 comes back with 0 items, no footer is re-added and isLastPage becomes true.
        adapter.removeLoadingFooter();
        isLoading = false;

        adapter.addAll(listNotifications);
        if (listNotifications.size() > 0) {
            adapter.addLoadingFooter();
        }
        else {
            isLastPage = true;
        }
    }

    @Override
    public void clearDataList() {
        adapter.clearDataList();
    }

    @Override
    public void showSnackBar(String message) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT).show();

    }

    @Override
    public void showProgress() {
        // Both the pull-to-refresh spinner and the ProgressBar show while loading, and
        // dismissProgress hides both.
        swipeToRefresh.setRefreshing(true);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissProgress() {
        swipeToRefresh.setRefreshing(false);
        progress.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showNothingData() {
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNothingData() {

    }


}
