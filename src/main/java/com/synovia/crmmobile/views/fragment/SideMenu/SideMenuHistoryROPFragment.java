/*
 * Builds the tabbed history screen for sumber "non-location-based". onCreateView inflates its own
 * layout, binds the views and fills a CommonFragmentAdapter with child pages, each given sumber.
 * The pages depend on the user level from SessionHandler. A runnable posted for 300 ms later on
 * the shared handler replaces the shimmer placeholder with the pager, attaches the adapter and
 * ties tab selection to the adapter. onDestroyView cancels that runnable while it is still
 * waiting.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.fragment.ListHistoryCoordinationFragment;
import com.synovia.crmmobile.views.fragment.ListHistoryTicketFragment;
import com.synovia.crmmobile.views.fragment.ListReportPendingFragment;
import com.synovia.crmmobile.views.fragment.ReportFragment;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SideMenuHistoryROPFragment extends Fragment {
    private Analytics analytics;
    private CommonFragmentAdapter adapter;
    SessionHandler sessionHandler;

    /**
     * Set by SideMenuHistoryROPFragment_ViewBinding, which can reach this package-private field
     * from the same package.
     */
    ViewPager pager;

    TabLayout tabLayoutReport;

    ViewSwitcher listSwitcher;

    ShimmerLayout slist;

    /**
     * Passed to every child page's newInstance; the pages are built the same way as in the
     * location-based history screen.
     */
    String sumber = "non-location-based";
    String action = "";

    public SideMenuHistoryROPFragment() {

    }

    /**
     * Created with the fragment on the constructing thread's looper. Because one handler serves
     * every view, onDestroyView can clear its pending setup.
     */
    private final Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu_history_rop, container, false);
        ButterKnife.bind(this, view);

        sessionHandler = SessionHandler.getInstance(getActivity());

        // getChildFragmentManager keeps the pages under this fragment's lifecycle.
        adapter = new CommonFragmentAdapter(getChildFragmentManager(), getContext());

        // Needs the bound views, sessionHandler and adapter set above, all of which it uses.
        initComponent();

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_riwayatlaporan_nongeotagging);

        init_view(getContext());
        return view;
    }

    /**
     * Only adds pages; the pager gets the adapter in the delayed setup. Level "9" yields just the
     * complete page with the tab strip gone. Any other number, e.g. "2", yields complete,
     * coordination, ticket and pending. A null or non-numeric level makes Integer.parseInt throw
     * NumberFormatException.
     */
    public void initComponent() {
        adapter.addFragment(ReportFragment.newInstance(sumber,"complete"), getString(R.string.tab_complete));
        if (Integer.parseInt(sessionHandler.getUserLevel()) != 9) {
            tabLayoutReport.setVisibility(View.VISIBLE);
            adapter.addFragment(ListHistoryCoordinationFragment.newInstance(sumber), getString(R.string.tab_history_coordination));
            adapter.addFragment(ListHistoryTicketFragment.newInstance(sumber), getString(R.string.tab_history_ticket));
            adapter.addFragment(ListReportPendingFragment.newInstance(sumber), getString(R.string.tab_history_pending));
        }else {
            tabLayoutReport.setVisibility(View.GONE);
        }

        slist.startShimmerAnimation();
        pager.setCurrentItem(0);
        // Child 0 with the running shimmer stays on screen until the delayed setup shows child 1.
        listSwitcher.setDisplayedChild(0);
    }

    // Swaps the shimmer placeholder for the pager after a short delay and wires up the tabs.
    private void init_view(final Context context) {
        // The runnable touches views bound in onCreateView, which posts it once they are there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listSwitcher.setDisplayedChild(1);
                pager.setAdapter(adapter);
                // Up to two neighbours on each side of the shown page stay built. From page 3 of
                // four, pages 1 to 3 are kept.
                pager.setOffscreenPageLimit(2);
                pager.setSaveFromParentEnabled(true);
                // Makes one tab per adapter page, using the titles passed to addFragment.
                tabLayoutReport.setupWithViewPager(pager);
                tabLayoutReport.setTabTextColors(context.getResources().getColor(R.color.grey_600), context.getResources().getColor(R.color.black));
                tabLayoutReport.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.black));

                // Each selection change reports the affected tab position to the adapter, which
                // restyles the strip. Reselection is ignored.
                tabLayoutReport.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        adapter.setOnSelectReportArchiveView(tabLayoutReport, tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        adapter.setUnSelectReportArchiveView(tabLayoutReport, tab.getPosition());
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // Repeated after the listener is attached, so the tabs are rebuilt and the current
                // page's selection can reach that listener.
                tabLayoutReport.setupWithViewPager(pager);
            }
        }, 300);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A setup still waiting for its delay goes with the view; the next view posts its own.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
