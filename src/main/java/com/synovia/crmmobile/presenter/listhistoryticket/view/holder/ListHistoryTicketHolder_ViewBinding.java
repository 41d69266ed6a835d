/*
 * Connects each view field of a ListHistoryTicketHolder to the view with its id inside the row,
 * and later detaches them. The constructor assigns all eight fields, five typed as TextView and
 * three as plain View; unbind sets the same eight to null and forgets the target.
 */
package com.synovia.crmmobile.presenter.listhistoryticket.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListHistoryTicketHolder_ViewBinding implements Unbinder {
  private ListHistoryTicketHolder target;

  @UiThread
  public ListHistoryTicketHolder_ViewBinding(ListHistoryTicketHolder target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the required view cannot be found
    // in source.
    target.idreport = Utils.findRequiredViewAsType(source, R.id.idreport, "field 'idreport'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ticket_name = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticket_name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.response_date = Utils.findRequiredViewAsType(source, R.id.response_date, "field 'response_date'", TextView.class);
    target.response = Utils.findRequiredView(source, R.id.response, "field 'response'");
    target.layoutPrivacyList = Utils.findRequiredView(source, R.id.layout_privacy_list, "field 'layoutPrivacyList'");
    target.overlayImage = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage'");
  }

  @Override
  public void unbind() {
    ListHistoryTicketHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idreport = null;
    target.date = null;
    target.ticket_name = null;
    target.status = null;
    target.response_date = null;
    target.response = null;
    target.layoutPrivacyList = null;
    target.overlayImage = null;
  }
}
