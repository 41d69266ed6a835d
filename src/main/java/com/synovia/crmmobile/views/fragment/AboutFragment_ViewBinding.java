/*
 * Fills AboutFragment's five view fields from the inflated root and sets them back to null in
 * unbind(). Each lookup throws if its id is missing or the view has the wrong type, so the layout
 * must contain all five ids with matching classes.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.logo_crm = Utils.findRequiredViewAsType(source, R.id.logo_crm, "field 'logo_crm'", ImageView.class);
    target.versionName = Utils.findRequiredViewAsType(source, R.id.versionName, "field 'versionName'", TextView.class);
    target.aboutText = Utils.findRequiredViewAsType(source, R.id.about_text, "field 'aboutText'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_view = null;
    target.logo_crm = null;
    target.versionName = null;
    target.aboutText = null;
    target.btnSubmit = null;
  }
}
