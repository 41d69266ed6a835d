/*
 * Sets the adapter's name TextView from a source view and clears it again on unbind.
 */
package com.synovia.crmmobile.presenter.detailcc112;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class InvolvedSkpdAdpter_ViewBinding implements Unbinder {
  private InvolvedSkpdAdpter target;

  public InvolvedSkpdAdpter_ViewBinding(InvolvedSkpdAdpter target, View source) {
    this.target = target;

    // Throws if source has no view with id name that is a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    InvolvedSkpdAdpter target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
