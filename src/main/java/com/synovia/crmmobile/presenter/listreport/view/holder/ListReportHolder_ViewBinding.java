/*
 * Connects a ListReportHolder's annotated fields to the views of its row layout and later releases
 * them. The constructor finds each view by resource id, checks its type where needed and assigns
 * it straight into the holder's package-visible fields. unbind undoes this by nulling the same
 * fields.
 */
package com.synovia.crmmobile.presenter.listreport.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListReportHolder_ViewBinding implements Unbinder {
  private ListReportHolder target;

  /**
   * findRequiredView and findRequiredViewAsType throw if a view is missing or has another type,
   * and the quoted field name appears in that error.
   */
  public ListReportHolder_ViewBinding(ListReportHolder target, View source) {
    this.target = target;

    target.report_img = Utils.findRequiredViewAsType(source, R.id.report_img, "field 'report_img'", ImageView.class);
    target.report_title = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'report_title'", TextView.class);
    target.report_id = Utils.findRequiredViewAsType(source, R.id.report_id, "field 'report_id'", TextView.class);
    target.report_date = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'report_date'", TextView.class);
    target.report_status = Utils.findRequiredViewAsType(source, R.id.report_status, "field 'report_status'", TextView.class);
    target.report_category = Utils.findRequiredViewAsType(source, R.id.report_category, "field 'report_category'", TextView.class);
    target.report_source = Utils.findRequiredViewAsType(source, R.id.report_source, "field 'report_source'", TextView.class);
    // layoutEwp, view_can_process, layoutPrivacyList and overlayImage are declared as plain View,
    // so they need no type check.
    target.layoutEwp = Utils.findRequiredView(source, R.id.layout_ewp, "field 'layoutEwp'");
    target.labelEwp = Utils.findRequiredViewAsType(source, R.id.label_ewp, "field 'labelEwp'", TextView.class);
    target.view_can_process = Utils.findRequiredView(source, R.id.view_can_process, "field 'view_can_process'");
    target.bgReportStatus = Utils.findRequiredViewAsType(source, R.id.bg_report_status, "field 'bgReportStatus'", LinearLayout.class);
    target.layoutPrivacyList = Utils.findRequiredView(source, R.id.layout_privacy_list, "field 'layoutPrivacyList'");
    target.overlayImage = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage'");
  }

  @Override
  public void unbind() {
    ListReportHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.report_img = null;
    target.report_title = null;
    target.report_id = null;
    target.report_date = null;
    target.report_status = null;
    target.report_category = null;
    target.report_source = null;
    target.layoutEwp = null;
    target.labelEwp = null;
    target.view_can_process = null;
    target.bgReportStatus = null;
    target.layoutPrivacyList = null;
    target.overlayImage = null;
  }
}
