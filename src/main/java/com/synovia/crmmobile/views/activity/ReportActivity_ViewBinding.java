/*
 * Assigns ReportActivity's three bound view fields from a view tree and clears them again on
 * unbind; the one-argument constructor searches the window's decor view.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // fails here at bind time.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayoutReport = Utils.findRequiredViewAsType(source, R.id.tab_layout_report, "field 'tabLayoutReport'", TabLayout.class);
    target.btnReportMap = Utils.findRequiredViewAsType(source, R.id.bt_report_map, "field 'btnReportMap'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running again; the fields are
    // then nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayoutReport = null;
    target.btnReportMap = null;
  }
}
