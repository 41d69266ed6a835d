/*
 * Assigns ScreenOneFragment's two image fields and two text fields from the inflated layout and
 * nulls them in unbind. findRequiredViewAsType throws if an id is absent or its view has another
 * type, naming the field.
 */
package com.synovia.crmmobile.views.walktough;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ScreenOneFragment_ViewBinding implements Unbinder {
  private ScreenOneFragment target;

  public ScreenOneFragment_ViewBinding(ScreenOneFragment target, View source) {
    this.target = target;

    // The quoted field names only label the error message.
    target.iv_circle_background = Utils.findRequiredViewAsType(source, R.id.iv_circle_background, "field 'iv_circle_background'", ImageView.class);
    target.iv_logo_crm = Utils.findRequiredViewAsType(source, R.id.iv_logo_crm, "field 'iv_logo_crm'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ScreenOneFragment target = this.target;
    // Target is nulled on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_circle_background = null;
    target.iv_logo_crm = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
