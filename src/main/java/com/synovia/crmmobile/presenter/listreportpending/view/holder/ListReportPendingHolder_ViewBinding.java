/*
 * Binds ListReportPendingHolder's annotated fields to child views of the row and clears them
 * again. The constructor looks up each id in the source view and assigns it to the matching holder
 * field. unbind nulls the same fields and may be called only once.
 */
package com.synovia.crmmobile.presenter.listreportpending.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListReportPendingHolder_ViewBinding implements Unbinder {
  private ListReportPendingHolder target;

  @UiThread
  public ListReportPendingHolder_ViewBinding(ListReportPendingHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name is used in
    // that error message.
    target.ticket = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticket'", TextView.class);
    target.ticket_name = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticket_name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.timestamp = Utils.findRequiredViewAsType(source, R.id.timestamp, "field 'timestamp'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.estimated_at = Utils.findRequiredViewAsType(source, R.id.estimated_at, "field 'estimated_at'", TextView.class);
    target.estimated_days = Utils.findRequiredViewAsType(source, R.id.estimated_days, "field 'estimated_days'", TextView.class);
    target.estimated_start = Utils.findRequiredViewAsType(source, R.id.estimated_start, "field 'estimated_start'", TextView.class);
    target.estimated_finish = Utils.findRequiredViewAsType(source, R.id.estimated_finish, "field 'estimated_finish'", TextView.class);
    target.datenow = Utils.findRequiredViewAsType(source, R.id.datenow, "field 'datenow'", TextView.class);
    target.label_sisa_waktu = Utils.findRequiredViewAsType(source, R.id.label_sisa_waktu, "field 'label_sisa_waktu'", TextView.class);
    // These two are typed as plain View, so no cast is checked.
    target.layoutPrivacyList = Utils.findRequiredView(source, R.id.layout_privacy_list, "field 'layoutPrivacyList'");
    target.overlayImage = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage'");
  }

  @Override
  public void unbind() {
    ListReportPendingHolder target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder once unbinding
    // starts.
    this.target = null;

    target.ticket = null;
    target.ticket_name = null;
    target.content = null;
    target.timestamp = null;
    target.status = null;
    target.estimated_at = null;
    target.estimated_days = null;
    target.estimated_start = null;
    target.estimated_finish = null;
    target.datenow = null;
    target.label_sisa_waktu = null;
    target.layoutPrivacyList = null;
    target.overlayImage = null;
  }
}
