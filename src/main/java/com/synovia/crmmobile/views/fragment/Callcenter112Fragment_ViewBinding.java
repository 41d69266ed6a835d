/*
 * Fills Callcenter112Fragment's five view fields, including its SwipeToRefresh, from the inflated
 * root, and sets them back to null in unbind(). A missing id or a view of another class throws
 * during construction, so the layout must provide all five.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SwipeToRefresh;

public class Callcenter112Fragment_ViewBinding implements Unbinder {
  private Callcenter112Fragment target;

  public Callcenter112Fragment_ViewBinding(Callcenter112Fragment target, View source) {
    this.target = target;

    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    Callcenter112Fragment target = this.target;
    // Calling unbind() a second time throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_view = null;
    target.swipeToRefresh = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
  }
}
