/*
 * Binds the single ImageView of a FullImageActivity by id and clears it again on unbind.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not an ImageView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is already null.
    this.target = null;

    target.image = null;
  }
}
