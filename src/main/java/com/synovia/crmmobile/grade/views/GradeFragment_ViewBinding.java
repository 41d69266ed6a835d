/*
 * Binds and releases GradeFragment's view fields. The constructor looks up each id in the inflated
 * layout and assigns the view to the matching field. unbind nulls those fields and its own target
 * reference, so it may be called only once; a second call throws.
 */
package com.synovia.crmmobile.grade.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SwipeToRefresh;

public class GradeFragment_ViewBinding implements Unbinder {
  private GradeFragment target;

  @UiThread
  public GradeFragment_ViewBinding(GradeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has the wrong type, and
    // names the field in the message.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
    target.keteranganTab = Utils.findRequiredViewAsType(source, R.id.keterangan_tab, "field 'keteranganTab'", TextView.class);
    // Uses the untyped lookup because the field is a plain View.
    target.keteranganLayout = Utils.findRequiredView(source, R.id.layout_keterangan_tab, "field 'keteranganLayout'");
  }

  @Override
  public void unbind() {
    GradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind fails the check above.
    this.target = null;

    target.swipeToRefresh = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
    target.keteranganTab = null;
    target.keteranganLayout = null;
  }
}
