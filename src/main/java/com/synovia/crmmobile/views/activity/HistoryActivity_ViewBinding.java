/*
 * Looks up the pager and the history tab layout in a HistoryActivity's view tree and writes them
 * into its fields, then clears both fields on unbind. A second unbind throws IllegalStateException
 * because target is nulled on the first one.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  /**
   * Searches from the window's decor view, so it must run after the activity has set its content
   * view.
   */
  public HistoryActivity_ViewBinding(HistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayoutHistory = Utils.findRequiredViewAsType(source, R.id.tab_layout_history, "field 'tabLayoutHistory'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayoutHistory = null;
  }
}
