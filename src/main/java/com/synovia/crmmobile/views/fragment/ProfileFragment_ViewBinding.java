/*
 * Binds ProfileFragment's two menu entries as plain Views and its logout Button by id, throwing an
 * exception naming the field if one is missing. unbind nulls them and may be called only once.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; unbind nulls it, and a null value makes a later unbind throw.
   */
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.mnChangeProfile = Utils.findRequiredView(source, R.id.mn_changeprofile, "field 'mnChangeProfile'");
    target.mnChangePassword = Utils.findRequiredView(source, R.id.mn_changepassword, "field 'mnChangePassword'");
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mnChangeProfile = null;
    target.mnChangePassword = null;
    target.btnLogout = null;
  }
}
