/*
 * Finds the seven row views of ListCc112Holder by id in the inflated row and assigns them to the
 * holder's fields, then releases them on unbind. findRequiredViewAsType throws, using the given
 * field description in its message, when an id is missing or the view has another type. The row
 * layout therefore has to contain every id used here, with a matching view class.
 */
package com.synovia.crmmobile.presenter.listcc112.view.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListCc112Holder_ViewBinding implements Unbinder {
  private ListCc112Holder target;

  @UiThread
  public ListCc112Holder_ViewBinding(ListCc112Holder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.idTicket = Utils.findRequiredViewAsType(source, R.id.id_ticket, "field 'idTicket'", TextView.class);
    target.subCategory = Utils.findRequiredViewAsType(source, R.id.sub_category, "field 'subCategory'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.layout_header = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layout_header'", CardView.class);
    target.bgReportStatus = Utils.findRequiredViewAsType(source, R.id.bg_report_status, "field 'bgReportStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListCc112Holder target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call fails at
    // the null check above.
    this.target = null;

    target.date = null;
    target.idTicket = null;
    target.subCategory = null;
    target.status = null;
    target.location = null;
    target.layout_header = null;
    target.bgReportStatus = null;
  }
}
