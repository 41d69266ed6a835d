/*
 * Links each of ChangePasswordActivity's view fields to the view with the matching id in its
 * layout, and unbind clears those fields again. The one-argument constructor searches the window's
 * decor view. The findRequired helpers throw when an id is missing, and the AsType variants also
 * throw when the view has another type, so the layout must keep these ids and types.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Delegates with the decor view, so every id is searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    this.target = target;

    // The quoted field description appears in the exception message if this view is missing.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etNewConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_new_confirm_password, "field 'etNewConfirmPassword'", EditText.class);
    target.tv_confirm_alert = Utils.findRequiredViewAsType(source, R.id.tv_confirm_alert, "field 'tv_confirm_alert'", TextView.class);
    // The submit button is looked up by the id "submit".
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
    target.seeOldPass = Utils.findRequiredViewAsType(source, R.id.see_old_pass, "field 'seeOldPass'", TextView.class);
    target.seeNewPass = Utils.findRequiredViewAsType(source, R.id.see_new_pass, "field 'seeNewPass'", TextView.class);
    target.seeConfirmPass = Utils.findRequiredViewAsType(source, R.id.see_confirm_pass, "field 'seeConfirmPass'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once they are no longer
    // bound.
    target.parent_view = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etNewConfirmPassword = null;
    target.tv_confirm_alert = null;
    target.btnSubmit = null;
    target.seeOldPass = null;
    target.seeNewPass = null;
    target.seeConfirmPass = null;
  }
}
