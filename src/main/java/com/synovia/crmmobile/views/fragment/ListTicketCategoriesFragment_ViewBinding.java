/*
 * Attaches ListTicketCategoriesFragment's four view fields to views found by id in the inflated
 * layout, and detaches them on unbind. A lookup throws, naming the field, if its view is absent or
 * of the wrong type. unbind clears the fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SwipeToRefresh;

public class ListTicketCategoriesFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the views were already
   * released.
   */
  private ListTicketCategoriesFragment target;

  @UiThread
  public ListTicketCategoriesFragment_ViewBinding(ListTicketCategoriesFragment target,
      View source) {
    this.target = target;

    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTicketCategoriesFragment target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
  }
}
