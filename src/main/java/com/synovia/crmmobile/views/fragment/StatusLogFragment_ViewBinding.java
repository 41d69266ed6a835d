/*
 * Connects each @BindView field of StatusLogFragment to the view with its id under the inflated
 * root, and sets them all back to null in unbind. A missing view, or one of the wrong type for a
 * typed lookup, fails the bind with the field description given.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class StatusLogFragment_ViewBinding implements Unbinder {
  private StatusLogFragment target;

  @UiThread
  public StatusLogFragment_ViewBinding(StatusLogFragment target, View source) {
    this.target = target;

    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
  }

  /**
   * Drops the target first, so a second call finds null and throws; afterwards the fragment's
   * bound fields are all null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StatusLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_view = null;
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
    target.errorLayout = null;
    target.errorMsg = null;
    target.btnRetry = null;
  }
}
