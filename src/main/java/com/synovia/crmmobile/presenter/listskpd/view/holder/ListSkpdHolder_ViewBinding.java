/*
 * Connects ListSkpdHolder's skpdName field to the row's skpd_name view and releases it on unbind.
 */
package com.synovia.crmmobile.presenter.listskpd.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListSkpdHolder_ViewBinding implements Unbinder {
    private ListSkpdHolder target;

    @UiThread
    public ListSkpdHolder_ViewBinding(ListSkpdHolder target, View source) {
        this.target = target;

        // Throws if the row has no skpd_name TextView, so a layout mismatch fails when the holder
        // is created.
        target.skpdName = Utils.findRequiredViewAsType(source, R.id.skpd_name, "field 'skpdName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListSkpdHolder target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skpdName = null;
    }
}
