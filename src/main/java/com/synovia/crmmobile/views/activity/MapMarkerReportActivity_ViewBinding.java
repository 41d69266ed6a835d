/*
 * Binds the activity's viewSwitcher field to the view with id viewSwitcher and clears it again on
 * unbind.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class MapMarkerReportActivity_ViewBinding implements Unbinder {
    private MapMarkerReportActivity target;

    /**
     * Searches the whole window through its decor view, so the content view must be set before
     * this runs.
     */
    @UiThread
    public MapMarkerReportActivity_ViewBinding(MapMarkerReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapMarkerReportActivity_ViewBinding(MapMarkerReportActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the view is absent or is not a ViewSwitcher.
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapMarkerReportActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewSwitcher = null;
    }
}
