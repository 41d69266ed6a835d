/*
 * Connects each @BindView field of ReportFragment to the view with its id under the inflated root,
 * and sets all of them back to null in unbind. The constructor fills the fields once per bind. The
 * target is then held until unbind clears it, so unbind works only once and a second call throws.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class ReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it becomes null once unbind has run, which is how a repeat
   * call is detected.
   */
  private ReportFragment target;

  /**
   * Each lookup searches source for the id and fails with the given field description if the view
   * is missing or, for the typed lookups, is of another type.
   */
  @UiThread
  public ReportFragment_ViewBinding(ReportFragment target, View source) {
    this.target = target;

    // parentView, layout_load, layout_report, layout_error and filterLayout use the untyped
    // lookup, so any view type with the id fits.
    target.parentView = Utils.findRequiredView(source, R.id.bgLayout, "field 'parentView'");
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    target.layout_load = Utils.findRequiredView(source, R.id.layout_load, "field 'layout_load'");
    target.layout_report = Utils.findRequiredView(source, R.id.layout_report, "field 'layout_report'");
    target.layout_error = Utils.findRequiredView(source, R.id.error_layout, "field 'layout_error'");
    target.slist = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'slist'", ShimmerLayout.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    target.btResetFilter = Utils.findRequiredViewAsType(source, R.id.bt_reset_filter, "field 'btResetFilter'", ImageView.class);
    target.filterLayout = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'");
    target.tagFilter = Utils.findRequiredViewAsType(source, R.id.tagFilter, "field 'tagFilter'", TagContainerLayout.class);
    target.error_code = Utils.findRequiredViewAsType(source, R.id.error_code, "field 'error_code'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
  }

  /**
   * After this every bound field of the fragment is null, so fragment code touching them later
   * fails; the reference is dropped first, so the fragment is no longer held here.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.viewSwitcher = null;
    target.layout_load = null;
    target.layout_report = null;
    target.layout_error = null;
    target.slist = null;
    target.swipeToRefresh = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
    target.fabAdd = null;
    target.btResetFilter = null;
    target.filterLayout = null;
    target.tagFilter = null;
    target.error_code = null;
    target.btnRetry = null;
  }
}
