/*
 * Backs a view pager with fragments and titles held in two parallel lists, so the page at position
 * i shows fragment i with title i. Pages are appended with addFragment or all dropped with
 * clearFragment; neither calls notifyDataSetChanged, so a pager already bound to this adapter
 * needs that call from the caller. The select methods recolor a TabLayout for the given position,
 * each with its own palette, while the matching unselect methods only log the position and look up
 * its tab.
 */
package com.synovia.crmmobile.common.adapter;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

import java.util.ArrayList;
import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter {


    /**
     * Kept the same length as mFragmentTitles; only addFragment and clearFragment change either
     * list, and they always change both together.
     */
    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mFragmentTitles = new ArrayList<>();
    /**
     * Used only to resolve color resources in the tab styling methods.
     */
    private Context context;

    public CommonFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    /**
     * Appends to both lists at the same index; for example, adding A with "One" and then B with
     * "Two" gives getCount 2 and getPageTitle(1) "Two".
     */
    public void addFragment(Fragment fragment, String title) {
        mFragments.add(fragment);
        mFragmentTitles.add(title);
    }

    /**
     * Clears both lists together, so later fragments and titles start again at position 0.
     */
    public void clearFragment() {
        mFragments.clear();
        mFragmentTitles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // Position must be between 0 and getCount() - 1; ArrayList.get throws
        // IndexOutOfBoundsException otherwise.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Relies on the parallel lists: this is the title at the same index as the fragment from
        // getItem.
        return mFragmentTitles.get(position);
    }

    /**
     * The indicator color and tab text colors belong to the whole TabLayout, not to one tab, so
     * each call restyles every tab: unselected text turns black and the selected tab's text takes
     * the same color as the indicator.
     */
    public void setOnSelectView(TabLayout tabLayout, int pos) {
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        Log.d("TabSel selected2 ", String.valueOf(pos));
        // Positions 0 to 4 map to the rankA to rankE colors, and 5 maps to grey_400.
        switch (pos) {
            case 0:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankA));

                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankA));

                break;
            case 1:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankB));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankB));
                break;
            case 2:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankC));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankC));
                break;

            case 3:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankD));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankD));
                break;

            case 4:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankE));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankE));
                break;

            case 5:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.grey_400));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.grey_400));
                break;


            // Any other position, such as 6 or -1, gets the rankA styling of position 0.
            default:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.rankA));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.black),
                        context.getResources().getColor(R.color.rankA));
                break;
        }
    }

    /**
     * Changes no colors, so the styling from the last setOnSelectView call stays in effect.
     */
    public void setUnSelectView(TabLayout tabLayout, int pos) {
        Log.d("TabSel unselected2 ", String.valueOf(pos));
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
    }

    /**
     * Only the indicator color varies by position here: black for 0, process for 1, complete for
     * 2; text is always grey_600 when unselected and black when selected.
     */
    public void setOnSelectReportView(TabLayout tabLayout, int pos) {
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        Log.d("TabSel selected2 ", String.valueOf(pos));
        switch (pos) {
            case 0:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.black));

                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));

                break;
            case 1:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.process));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
            case 2:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.complete));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
            // Positions outside 0 to 2 fall back to the black indicator used for 0.
            default:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.black));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Like setUnSelectView, it only logs, so the report styling stays as last set.
     */
    public void setUnSelectReportView(TabLayout tabLayout, int pos) {
        Log.d("TabSel unselected2 ", String.valueOf(pos));
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
    }


    /**
     * The indicator is complete, coordination, orange and red_700 for positions 0 to 3, with the
     * same grey_600 and black text colors as the report tabs.
     */
    public void setOnSelectReportArchiveView(TabLayout tabLayout, int pos) {
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
        Log.d("TabSel selected2 ", String.valueOf(pos));
        switch (pos) {
            case 0:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.complete));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
            case 1:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.coordination));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
            case 2:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.orange));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
            case 3:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.red_700));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;

            // Positions other than 0 to 3 get a grey_60 indicator, unlike the other two styling
            // methods, whose fallback repeats position 0.
            default:
                tabLayout.setSelectedTabIndicatorColor(context.getResources().getColor(R.color.grey_60));
                tabLayout.setTabTextColors(
                        context.getResources().getColor(R.color.grey_600),
                        context.getResources().getColor(R.color.black));
                break;
        }
    }

    /**
     * Only logs, so the archive styling stays as last set by setOnSelectReportArchiveView.
     */
    public void setUnSelectReportArchiveView(TabLayout tabLayout, int pos) {
        Log.d("TabSel unselected2 ", String.valueOf(pos));
        TabLayout.Tab tab = tabLayout.getTabAt(pos);
    }
}
