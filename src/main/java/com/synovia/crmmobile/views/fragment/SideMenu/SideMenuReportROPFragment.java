/*
 * Shows a two-page report screen with tabs, set up in two stages. onCreateView binds the layout,
 * reads an optional "action" argument, fills the adapter with two ReportFragment pages, starts the
 * shimmer and records the feature view. init_view then posts the rest 300 ms later: it shows the
 * second switcher child, attaches the adapter, links and colors the tabs, forwards tab changes to
 * the adapter and opens the page chosen by action. The shared handler lets onDestroyView drop a
 * setup that is still pending.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.views.fragment.ReportFragment;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SideMenuReportROPFragment extends Fragment {
    /**
     * Package-visible so the binding class can assign these from the inflated layout; they stay
     * null until ButterKnife.bind runs in onCreateView.
     */
    ViewPager pager;
    TabLayout tabLayoutReport;
    ViewSwitcher listSwitcher;
    ShimmerLayout slist;

    private CommonFragmentAdapter adapter;

    private Analytics analytics;
    /**
     * Passed as the first argument to both report pages, so the two pages differ only in their
     * second argument.
     */
    String sumber = "non-location-based";

    /**
     * Set from the "action" argument; 0 means none was given and leads to page 0.
     */
    int action = 0;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_side_menu_report_rop, container, false);
        ButterKnife.bind(this, rootView);
        if (getArguments() != null && getArguments().containsKey("action")) {
            action = getArguments().getInt("action");
        }
        // Built on the child fragment manager, so the report pages belong to this fragment rather
        // than to the activity.
        adapter = new CommonFragmentAdapter(getChildFragmentManager(), getContext());
        // Must follow binding, since it uses slist, pager and listSwitcher.
        initComponent();
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_laporan_nongeotagging);
        init_view(getContext());
        return rootView;
    }


    /**
     * Page order sets the indices used later: 0 is the monitoring report and 1 the process report.
     */
    public void initComponent() {
        adapter.addFragment(ReportFragment.newInstance(sumber, "monitoring"), getString(R.string.tab_monitoring));
        adapter.addFragment(ReportFragment.newInstance(sumber, "process"), getString(R.string.tab_process));
        slist.startShimmerAnimation();
        pager.setCurrentItem(0);
        // The first child stays shown until the posted setup switches to child 1.
        listSwitcher.setDisplayedChild(0);

    }


    /**
     * Runs from onCreateView once the views are bound; the work is posted 300 ms later, and
     * onDestroyView drops it if the view goes first.
     */
    private void init_view(final Context context) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listSwitcher.setDisplayedChild(1);
                pager.setAdapter(adapter);
                // With only two pages, a limit of 2 keeps both pages alive while either is shown.
                pager.setOffscreenPageLimit(2);
                pager.setSaveFromParentEnabled(true);
                tabLayoutReport.setupWithViewPager(pager);

                tabLayoutReport.setTabTextColors(context.getResources().getColor(R.color.grey_600), context.getResources().getColor(R.color.black));
                tabLayoutReport.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.black));

                // Passes each selected and unselected position to the adapter together with the
                // tab layout.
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
                // Open the tab that matches the requested action
                if (action != 0) {
                    // Worked cases: action 3 or 6 opens page 1 (process); 4, 5 and any other value
                    // open page 0 (monitoring).
                    if (action == 3) {
                        pager.setCurrentItem(1);
                    } else if (action == 4) {
                        pager.setCurrentItem(0);
                    } else if (action == 5) {
                        pager.setCurrentItem(0);
                    } else if (action == 6) {
                        pager.setCurrentItem(1);
                    } else {
                        pager.setCurrentItem(0);
                    }
                } else {
                    pager.setCurrentItem(0);
                }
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
