/*
 * Fills every bound view field of SummaryReportSideFragment from a root view and clears them
 * again. The constructor looks up each id under the source view. unbind drops the target first, so
 * a second unbind throws IllegalStateException, and then nulls every field so the fragment no
 * longer holds the views.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class SummaryReportSideFragment_ViewBinding implements Unbinder {
  private SummaryReportSideFragment target;

  @UiThread
  public SummaryReportSideFragment_ViewBinding(SummaryReportSideFragment target, View source) {
    // The target is kept only so unbind can reach the fragment later.
    this.target = target;

    // findRequiredViewAsType checks both presence and type: a missing id or a view of another
    // class raises an error whose text includes the quoted field name.
    target.btRefresh = Utils.findRequiredViewAsType(source, R.id.bt_refresh, "field 'btRefresh'", Button.class);
    target.tvSumWait = Utils.findRequiredViewAsType(source, R.id.tv_sum_wait, "field 'tvSumWait'", TextView.class);
    target.tvSumProcess = Utils.findRequiredViewAsType(source, R.id.tv_sum_process, "field 'tvSumProcess'", TextView.class);
    target.tvSumDispatch = Utils.findRequiredViewAsType(source, R.id.tv_sum_dispatch, "field 'tvSumDispatch'", TextView.class);
    target.tvSumCoordination = Utils.findRequiredViewAsType(source, R.id.tv_sum_coordination, "field 'tvSumCoordination'", TextView.class);
    target.tvSumComplete = Utils.findRequiredViewAsType(source, R.id.tv_sum_complete, "field 'tvSumComplete'", TextView.class);
    target.tvLabelWait = Utils.findRequiredViewAsType(source, R.id.tv_label_wait, "field 'tvLabelWait'", TextView.class);
    target.tvLabelProcess = Utils.findRequiredViewAsType(source, R.id.tv_label_process, "field 'tvLabelProcess'", TextView.class);
    target.tvLabelDispatch = Utils.findRequiredViewAsType(source, R.id.tv_label_dispatch, "field 'tvLabelDispatch'", TextView.class);
    target.tvLabelCoordination = Utils.findRequiredViewAsType(source, R.id.tv_label_coordination, "field 'tvLabelCoordination'", TextView.class);
    target.tvLabelComplete = Utils.findRequiredViewAsType(source, R.id.tv_label_complete, "field 'tvLabelComplete'", TextView.class);
    // The five layout rows and the error and content layouts are typed as plain View, so only
    // their presence is checked.
    target.layoutWait = Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'");
    target.layoutProcess = Utils.findRequiredView(source, R.id.layout_process, "field 'layoutProcess'");
    target.layoutDispatch = Utils.findRequiredView(source, R.id.layout_dispatch, "field 'layoutDispatch'");
    target.layoutCoordination = Utils.findRequiredView(source, R.id.layout_coordination, "field 'layoutCoordination'");
    target.layoutComplete = Utils.findRequiredView(source, R.id.layout_complete, "field 'layoutComplete'");
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // The ViewSwitcher must be found as that class, since the fragment calls setDisplayedChild on
    // it.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  public void unbind() {
    SummaryReportSideFragment target = this.target;
    // A null target means unbind has already run; the check stops a second clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a view added to one list must be added
    // to the other too.
    target.btRefresh = null;
    target.tvSumWait = null;
    target.tvSumProcess = null;
    target.tvSumDispatch = null;
    target.tvSumCoordination = null;
    target.tvSumComplete = null;
    target.tvLabelWait = null;
    target.tvLabelProcess = null;
    target.tvLabelDispatch = null;
    target.tvLabelCoordination = null;
    target.tvLabelComplete = null;
    target.layoutWait = null;
    target.layoutProcess = null;
    target.layoutDispatch = null;
    target.layoutCoordination = null;
    target.layoutComplete = null;
    target.errorLayout = null;
    target.contentLayout = null;
    target.errorMsg = null;
    target.btnRetry = null;
    target.viewSwitcher = null;
  }
}
