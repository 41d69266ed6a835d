/*
 * Connects each @BindView field of StatusLogHolder to its view in the inflated row, and
 * disconnects them again on unbind. The constructor resolves all fourteen ids and fails if any is
 * missing or has an incompatible class. unbind nulls every field and may be called only once.
 */
package com.synovia.crmmobile.presenter.statuslogreport.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class StatusLogHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It doubles as the marker that the bindings are still
   * live.
   */
  private StatusLogHolder target;

  @UiThread
  public StatusLogHolder_ViewBinding(StatusLogHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view cannot be cast to the
    // requested class. The error text names the field, such as "field 'logDate'".
    target.logDate = Utils.findRequiredViewAsType(source, R.id.log_date, "field 'logDate'", TextView.class);
    target.logComment = Utils.findRequiredViewAsType(source, R.id.log_comment, "field 'logComment'", TextView.class);
    target.logUserTL = Utils.findRequiredViewAsType(source, R.id.log_user_tl, "field 'logUserTL'", TextView.class);
    target.logUserAssign = Utils.findRequiredViewAsType(source, R.id.log_user_assign, "field 'logUserAssign'", TextView.class);
    target.logStatus = Utils.findRequiredViewAsType(source, R.id.log_status, "field 'logStatus'", TextView.class);
    target.logImage = Utils.findRequiredViewAsType(source, R.id.log_image, "field 'logImage'", ImageView.class);
    // These fields are plain View, so any view class with the matching id is accepted; only the
    // TextView and ImageView fields are type-checked.
    target.layout_from = Utils.findRequiredView(source, R.id.layout_from, "field 'layout_from'");
    target.layout_to = Utils.findRequiredView(source, R.id.layout_to, "field 'layout_to'");
    target.labelUserAssigner = Utils.findRequiredViewAsType(source, R.id.label_user_assigner, "field 'labelUserAssigner'", TextView.class);
    target.labelUserTl = Utils.findRequiredViewAsType(source, R.id.label_user_tl, "field 'labelUserTl'", TextView.class);
    target.circleStatus = Utils.findRequiredViewAsType(source, R.id.circle_status, "field 'circleStatus'", ImageView.class);
    target.layout_from_to = Utils.findRequiredView(source, R.id.layout_from_to, "field 'layout_from_to'");
    target.bgLogStatus = Utils.findRequiredView(source, R.id.bg_log_status, "field 'bgLogStatus'");
    target.status_description = Utils.findRequiredViewAsType(source, R.id.status_description, "field 'status_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatusLogHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the guard above already holds for any
    // later call.
    this.target = null;

    target.logDate = null;
    target.logComment = null;
    target.logUserTL = null;
    target.logUserAssign = null;
    target.logStatus = null;
    target.logImage = null;
    target.layout_from = null;
    target.layout_to = null;
    target.labelUserAssigner = null;
    target.labelUserTl = null;
    target.circleStatus = null;
    target.layout_from_to = null;
    target.bgLogStatus = null;
    target.status_description = null;
  }
}
