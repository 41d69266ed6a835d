/*
 * Connects a SideMenuMapsFragment to its layout. The constructor looks up fourteen views by id and
 * assigns them to the fragment's fields, and it gives the close-info button a click handler that
 * calls the fragment's btCloseInfo. unbind reverses both: it nulls every field and removes that
 * click handler. Each lookup throws IllegalStateException, naming the quoted field, if the id is
 * absent or, for typed lookups, the view is not of the given class.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class SideMenuMapsFragment_ViewBinding implements Unbinder {
  private SideMenuMapsFragment target;

  /**
   * Kept apart from target.btCloseInfo so unbind can still reach the button to remove its listener
   * after the fragment's fields are nulled.
   */
  private View btCloseInfoView;

  @UiThread
  public SideMenuMapsFragment_ViewBinding(final SideMenuMapsFragment target, View source) {
    // target is final in the signature because the click handler below captures it.
    this.target = target;

    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // Untyped lookups return a plain View; the typed ones cast to ViewSwitcher, ImageView or
    // TextView.
    target.layoutReport = Utils.findRequiredView(source, R.id.layout_report, "field 'layoutReport'");
    target.reportImage = Utils.findRequiredViewAsType(source, R.id.report_img, "field 'reportImage'", ImageView.class);
    target.reportId = Utils.findRequiredViewAsType(source, R.id.report_id, "field 'reportId'", TextView.class);
    target.reportDate = Utils.findRequiredViewAsType(source, R.id.report_date, "field 'reportDate'", TextView.class);
    target.reportStatus = Utils.findRequiredViewAsType(source, R.id.report_status, "field 'reportStatus'", TextView.class);
    target.view_can_process = Utils.findRequiredView(source, R.id.view_can_process, "field 'view_can_process'");
    target.bgReportStatus = Utils.findRequiredView(source, R.id.bg_report_status, "field 'bgReportStatus'");
    target.reportDetail = Utils.findRequiredView(source, R.id.report_detail, "field 'reportDetail'");
    target.messageInfo = Utils.findRequiredViewAsType(source, R.id.message_info, "field 'messageInfo'", TextView.class);
    target.layoutInfoMap = Utils.findRequiredView(source, R.id.layout_info_map, "field 'layoutInfoMap'");
    View view = Utils.findRequiredView(source, R.id.bt_close_info, "field 'btCloseInfo' and method 'btCloseInfo'");
    target.btCloseInfo = view;
    btCloseInfoView = view;
    // DebouncingOnClickListener ignores a click that follows another before the UI thread has
    // re-enabled clicks, so a quick double tap calls btCloseInfo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btCloseInfo();
      }
    });
    target.layoutPrivacyList = Utils.findRequiredView(source, R.id.layout_privacy_list, "field 'layoutPrivacyList'");
    target.overlayImage = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SideMenuMapsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.layoutReport = null;
    target.reportImage = null;
    target.reportId = null;
    target.reportDate = null;
    target.reportStatus = null;
    target.view_can_process = null;
    target.bgReportStatus = null;
    target.reportDetail = null;
    target.messageInfo = null;
    target.layoutInfoMap = null;
    target.btCloseInfo = null;
    target.layoutPrivacyList = null;
    target.overlayImage = null;

    // Removing the listener stops a later tap from calling into a fragment whose views were
    // released.
    btCloseInfoView.setOnClickListener(null);
    btCloseInfoView = null;
  }
}
