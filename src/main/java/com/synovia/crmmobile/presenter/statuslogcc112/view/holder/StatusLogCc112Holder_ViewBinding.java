/*
 * Assigns the row views of a StatusLogCc112Holder from its item view by resource id and sets them
 * back to null on unbind.
 */
package com.synovia.crmmobile.presenter.statuslogcc112.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class StatusLogCc112Holder_ViewBinding implements Unbinder {
	private StatusLogCc112Holder target;

	public StatusLogCc112Holder_ViewBinding(StatusLogCc112Holder target, View source) {
		this.target = target;

		// Each lookup throws if the id is missing from the layout or the view has another type,
		// naming the field in the message.
		target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
		target.substatus = Utils.findRequiredViewAsType(source, R.id.sub_status, "field 'substatus'", TextView.class);
		target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
		target.namaSkpd = Utils.findRequiredViewAsType(source, R.id.nama_skpd, "field 'namaSkpd'", TextView.class);
		target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
		target.circleStatus = Utils.findRequiredViewAsType(source, R.id.circle_status, "field 'circleStatus'", ImageView.class);
		// bg_log_status is looked up as a plain View, so a widget of any type with that id is
		// accepted.
		target.bg_log_status = Utils.findRequiredView(source, R.id.bg_log_status, "field 'bg_log_status'");
	}

	@Override
	public void unbind() {
		StatusLogCc112Holder target = this.target;
		// A second unbind throws because the first one already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.status = null;
		target.substatus = null;
		target.date = null;
		target.namaSkpd = null;
		target.message = null;
		target.circleStatus = null;
		target.bg_log_status = null;
	}
}
