/*
 * Connects ListHistoryCoordinationHolder fields to the views of a row: the constructor looks up
 * each field's view by id in source and assigns it, and unbind clears them all. Every lookup is
 * required, so a layout missing any of these ids fails at construction with the field's
 * description in the message.
 */
package com.synovia.crmmobile.presenter.listhistorycoordination.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListHistoryCoordinationHolder_ViewBinding implements Unbinder {
    private ListHistoryCoordinationHolder target;

    public ListHistoryCoordinationHolder_ViewBinding(ListHistoryCoordinationHolder target, View source) {
        this.target = target;

        // TextView and ImageView fields are type-checked on lookup; the two plain View fields only
        // need to exist.
        target.idreport = Utils.findRequiredViewAsType(source, R.id.idreport, "field 'idreport'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.skpd_name = Utils.findRequiredViewAsType(source, R.id.skpd_name, "field 'skpd_name'", TextView.class);
        target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
        target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
        target.layoutPrivacyList = Utils.findRequiredView(source, R.id.layout_privacy_list, "field 'layoutPrivacyList'");
        target.overlayImage = Utils.findRequiredView(source, R.id.overlay_image, "field 'overlayImage'");
    }

    @Override
    public void unbind() {
        ListHistoryCoordinationHolder target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what lets the check above catch repeat
        // calls.
        this.target = null;

        target.idreport = null;
        target.title = null;
        target.date = null;
        target.skpd_name = null;
        target.status = null;
        target.imgStatus = null;
        target.layoutPrivacyList = null;
        target.overlayImage = null;
    }
}
