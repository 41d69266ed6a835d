/*
 * Binds the single OK button of ForbiddenActivity, searching the decor view or a given root, and
 * nulls it on unbind; a second unbind throws IllegalStateException.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ForbiddenActivity_ViewBinding implements Unbinder {
  private ForbiddenActivity target;

  @UiThread
  public ForbiddenActivity_ViewBinding(ForbiddenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForbiddenActivity_ViewBinding(ForbiddenActivity target, View source) {
    this.target = target;

    // Required lookup: the layout must hold button_ok as a Button, or construction fails with a
    // message naming the field.
    target.button_ok = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'button_ok'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForbiddenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button_ok = null;
  }
}
