/*
 * Assigns ScreenTwoFragment's five view fields from the inflated layout and nulls them in unbind.
 * The typed lookups throw if an id is absent or its view has another type; layoutKanal uses
 * findRequiredView, which checks only that the view exists and keeps it as a plain View.
 */
package com.synovia.crmmobile.views.walktough;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ScreenTwoFragment_ViewBinding implements Unbinder {
  private ScreenTwoFragment target;

  public ScreenTwoFragment_ViewBinding(ScreenTwoFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.logoDki = Utils.findRequiredViewAsType(source, R.id.logo_dki, "field 'logoDki'", ImageView.class);
    target.titleIntro = Utils.findRequiredViewAsType(source, R.id.title_intro, "field 'titleIntro'", TextView.class);
    target.layoutKanal = Utils.findRequiredView(source, R.id.layout_kanal, "field 'layoutKanal'");
  }

  @Override
  public void unbind() {
    ScreenTwoFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.logoDki = null;
    target.titleIntro = null;
    target.layoutKanal = null;
  }
}
