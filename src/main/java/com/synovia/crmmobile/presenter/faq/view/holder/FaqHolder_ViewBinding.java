/*
 * Wires FaqHolder's view fields to views in the row layout by resource id, and clears them again
 * on unbind; ButterKnife.bind creates it from the FaqHolder constructor.
 */
package com.synovia.crmmobile.presenter.faq.view.holder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FaqHolder_ViewBinding implements Unbinder {
  private FaqHolder target;

  @UiThread
  public FaqHolder_ViewBinding(FaqHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.expand_button = Utils.findRequiredViewAsType(source, R.id.expand_button, "field 'expand_button'", TextView.class);
    target.lyt_parent = Utils.findRequiredViewAsType(source, R.id.lyt_parent, "field 'lyt_parent'", LinearLayout.class);
    target.btToggleFaq = Utils.findRequiredViewAsType(source, R.id.bt_toggle_faq, "field 'btToggleFaq'", ImageButton.class);
    target.expendable_layout = Utils.findRequiredViewAsType(source, R.id.expandable_layout, "field 'expendable_layout'", ExpandableLayout.class);
    target.content_expand = Utils.findRequiredViewAsType(source, R.id.content_expand, "field 'content_expand'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqHolder target = this.target;
    // A second unbind throws, since the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the views.
    target.expand_button = null;
    target.lyt_parent = null;
    target.btToggleFaq = null;
    target.expendable_layout = null;
    target.content_expand = null;
  }
}
