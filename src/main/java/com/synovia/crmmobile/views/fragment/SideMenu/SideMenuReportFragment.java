/*
 * Builds a two-tab report screen of ReportFragment pages for sumber "location-based", monitoring
 * first and process second. onCreateView binds the views, reads an optional int argument "action",
 * and fills a CommonFragmentAdapter. A runnable posted for 300 ms later swaps the shimmer
 * placeholder for the pager, attaches the adapter, routes tab selection to the adapter and chooses
 * the starting page from action. onDestroyView cancels that runnable while it is still pending.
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
import com.synovia.crmmobile.views.fragment.ReportFragment;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SideMenuReportFragment extends Fragment {
    private Analytics analytics;
    private CommonFragmentAdapter adapter;

    /**
     * Assigned by SideMenuReportFragment_ViewBinding through package access.
     */
    ViewPager pager;

    TabLayout tabLayoutReport;

    ViewSwitcher listSwitcher;

    ShimmerLayout slist;

    /**
     * Stays 0 unless the arguments carry "action". The delayed setup reads it to pick the opening
     * tab.
     */
    int action = 0;
    String sumber = "location-based";
    /**
     * Constructed with the fragment, so one handler covers every view it creates and onDestroyView
     * can cancel the pending setup.
     */
    private final Handler handler = new Handler();

    public SideMenuReportFragment() {


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu_report, container, false);
        ButterKnife.bind(this, view);

        // With no arguments or no "action" key, action keeps 0, which opens the first tab.
        if (getArguments() != null && getArguments().containsKey("action")) {
            action = getArguments().getInt("action");
        }

        adapter = new CommonFragmentAdapter(getChildFragmentManager(), getContext());

        // Needs the bound views and the adapter created just above.
        initComponent();

        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_laporan_geotagging);

        init_view(getContext());
        return view;
    }

    public void initComponent() {
        // This order fixes the tab positions used in the delayed setup: monitoring is 0 and
        // process is 1.
        adapter.addFragment(ReportFragment.newInstance(sumber, "monitoring"), getString(R.string.tab_monitoring));
        adapter.addFragment(ReportFragment.newInstance(sumber, "process"), getString(R.string.tab_process));

        slist.startShimmerAnimation();
        pager.setCurrentItem(0);
        listSwitcher.setDisplayedChild(0);
    }

    // Swaps the shimmer placeholder for the pager after a short delay, wires up the tabs
    // and opens the tab matching the requested action.
    private void init_view(final Context context) {
        // The runnable reads views and the action field set in onCreateView, which posts it once
        // they are there.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listSwitcher.setDisplayedChild(1);
                pager.setAdapter(adapter);
                // With only two pages, a limit of 2 keeps both built.
                pager.setOffscreenPageLimit(2);
                pager.setSaveFromParentEnabled(true);
                tabLayoutReport.setupWithViewPager(pager);
                tabLayoutReport.setTabTextColors(context.getResources().getColor(R.color.grey_600), context.getResources().getColor(R.color.black));
                tabLayoutReport.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.black));

                // Uses the adapter's report styling methods, unlike the history screens, which use
                // the archive ones.
                tabLayoutReport.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        adapter.setOnSelectReportView(tabLayoutReport, tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        adapter.setUnSelectReportView(tabLayoutReport, tab.getPosition());
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });

                // Only actions 3 and 6 open page 1, process. Actions 4, 5, 0 and any other value
                // open page 0. For example, an argument of 6 selects process and 5 selects
                // monitoring.
                if (action != 0 && action == 3) {
                    pager.setCurrentItem(1);
                } else if (action != 0 && action == 4) {
                    pager.setCurrentItem(0);
                } else if (action != 0 && action == 5) {
                    pager.setCurrentItem(0);
                } else if (action != 0 && action == 6) {
                    pager.setCurrentItem(1);
                } else {
                    pager.setCurrentItem(0);
                }

                // Runs after the page is chosen and the listener attached, so the rebuilt tabs
                // mark the chosen page and the listener can hear its selection.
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
