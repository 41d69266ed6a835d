/*
 * Wires a SideMenuHistoryFragment to its layout. The constructor looks up four views by id and
 * stores them in the fragment's package-private fields, and unbind nulls them again.
 * Utils.findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id
 * is missing or the view has the wrong type.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SideMenuHistoryFragment_ViewBinding implements Unbinder {
    private SideMenuHistoryFragment target;

    @UiThread
    public SideMenuHistoryFragment_ViewBinding(SideMenuHistoryFragment target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager'", ViewPager.class);
        target.tabLayoutReport = Utils.findRequiredViewAsType(source, R.id.tab_layout_report2, "field 'tabLayoutReport'", TabLayout.class);
        target.listSwitcher = Utils.findRequiredViewAsType(source, R.id.listSwitcher, "field 'listSwitcher'", ViewSwitcher.class);
        target.slist = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'slist'", ShimmerLayout.class);
    }

    @Override
    public void unbind() {
        SideMenuHistoryFragment target = this.target;
        // Clearing target first makes unbind single-use: a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabLayoutReport = null;
        target.listSwitcher = null;
        target.slist = null;
    }
}
