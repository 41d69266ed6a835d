/*
 * Binds WalktoughActivity's pager, dot tabs and three buttons by resource id using ButterKnife,
 * checking each against its widget type. unbind releases all five fields and can run only once.
 */
package com.synovia.crmmobile;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class WalktoughActivity_ViewBinding implements Unbinder {
  private WalktoughActivity target;

  @UiThread
  public WalktoughActivity_ViewBinding(WalktoughActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalktoughActivity_ViewBinding(WalktoughActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view is not the stated type.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabsDots = Utils.findRequiredViewAsType(source, R.id.tabDots, "field 'tabsDots'", TabLayout.class);
    target.btLewati = Utils.findRequiredViewAsType(source, R.id.bt_lewati, "field 'btLewati'", Button.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'btNext'", Button.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalktoughActivity target = this.target;
    // Clearing the target before the fields makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabsDots = null;
    target.btLewati = null;
    target.btNext = null;
    target.btBack = null;
  }
}
