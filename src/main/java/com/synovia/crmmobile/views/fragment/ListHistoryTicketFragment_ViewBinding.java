/*
 * Connects ListHistoryTicketFragment's view fields to views in its inflated layout and disconnects
 * them. The constructor looks up each view by id and assigns it straight into the fragment's
 * package-visible fields. unbind nulls those same fields and may run only once per binding.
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

public class ListHistoryTicketFragment_ViewBinding implements Unbinder {
  private ListHistoryTicketFragment target;

  @UiThread
  public ListHistoryTicketFragment_ViewBinding(ListHistoryTicketFragment target, View source) {
    // The fragment is kept so unbind can clear the same fields later.
    this.target = target;

    // The required lookups throw when an id is missing from the layout or has the wrong type. The
    // quoted text names the field in that error.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListHistoryTicketFragment target = this.target;
    // A second unbind fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the fragment drop its references to the destroyed view hierarchy.
    target.parent_view = null;
    target.swipeToRefresh = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
  }
}
