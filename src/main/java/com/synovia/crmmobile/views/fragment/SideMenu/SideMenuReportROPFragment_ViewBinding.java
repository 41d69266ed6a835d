/*
 * Assigns SideMenuReportROPFragment's four view fields from the inflated layout and clears them
 * again in unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or
 * the view has another type, naming the field in the message.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class SideMenuReportROPFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as already cleared.
   */
  private SideMenuReportROPFragment target;

  public SideMenuReportROPFragment_ViewBinding(SideMenuReportROPFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'pager'", ViewPager.class);
    target.tabLayoutReport = Utils.findRequiredViewAsType(source, R.id.tab_layout_report2, "field 'tabLayoutReport'", TabLayout.class);
    target.listSwitcher = Utils.findRequiredViewAsType(source, R.id.listSwitcher, "field 'listSwitcher'", ViewSwitcher.class);
    target.slist = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'slist'", ShimmerLayout.class);
  }

  @Override
  public void unbind() {
    SideMenuReportROPFragment target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayoutReport = null;
    target.listSwitcher = null;
    target.slist = null;
  }
}
