/*
 * Connects each annotated view field of SummaryReportStatusFragment to its view in the inflated
 * layout by id, and later sets those fields to null so the fragment no longer refers to them. The
 * constructor does every lookup at once, and unbind reverses them; unbind can run only once.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.synovia.crmmobile.R;

/**
 * Holds the fragment until unbind; a null target marks the bindings as cleared.
 */
public class SummaryReportStatusFragment_ViewBinding implements Unbinder {
  private SummaryReportStatusFragment target;

  @UiThread
  public SummaryReportStatusFragment_ViewBinding(SummaryReportStatusFragment target, View source) {
    this.target = target;

    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // absent. findRequiredViewAsType also throws if the view is not of the given class, so a
    // layout mismatch shows up at bind time and not later as a null field.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chartpie, "field 'chart'", PieChart.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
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
    // Row layouts and panels are typed as plain View, so only the presence of the id is checked.
    target.layoutWait = Utils.findRequiredView(source, R.id.layout_wait, "field 'layoutWait'");
    target.layoutProcess = Utils.findRequiredView(source, R.id.layout_process, "field 'layoutProcess'");
    target.layoutDispatch = Utils.findRequiredView(source, R.id.layout_dispatch, "field 'layoutDispatch'");
    target.layoutCoordination = Utils.findRequiredView(source, R.id.layout_coordination, "field 'layoutCoordination'");
    target.layoutComplete = Utils.findRequiredView(source, R.id.layout_complete, "field 'layoutComplete'");
    target.imageBgChart = Utils.findRequiredViewAsType(source, R.id.image_bgchart, "field 'imageBgChart'", ImageView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.statisticLayout = Utils.findRequiredView(source, R.id.statistic_layout, "field 'statisticLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryReportStatusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above instead of
    // clearing the fields again.
    this.target = null;

    // After these assignments any fragment code that reads a view field gets null and would throw
    // NullPointerException.
    target.chart = null;
    target.emptyData = null;
    target.viewSwitcher = null;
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
    target.imageBgChart = null;
    target.errorLayout = null;
    target.errorMsg = null;
    target.btnRetry = null;
    target.statisticLayout = null;
  }
}
