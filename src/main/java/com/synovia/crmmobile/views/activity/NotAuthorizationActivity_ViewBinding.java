/*
 * Looks up the three text views that show the response and the OK button, assigns them to the
 * activity's fields, and clears them again on unbind.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class NotAuthorizationActivity_ViewBinding implements Unbinder {
  private NotAuthorizationActivity target;

  @UiThread
  public NotAuthorizationActivity_ViewBinding(NotAuthorizationActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotAuthorizationActivity_ViewBinding(NotAuthorizationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.response_code_id = Utils.findRequiredViewAsType(source, R.id.response_code_id, "field 'response_code_id'", TextView.class);
    target.response_code = Utils.findRequiredViewAsType(source, R.id.response_code, "field 'response_code'", TextView.class);
    target.response_message = Utils.findRequiredViewAsType(source, R.id.response_message, "field 'response_message'", TextView.class);
    target.button_ok = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'button_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotAuthorizationActivity target = this.target;
    // Unbinding twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.response_code_id = null;
    target.response_code = null;
    target.response_message = null;
    target.button_ok = null;
  }
}
