/*
 * Connects Step1Fragment's annotated fields to the views in its layout by id, and routes clicks on
 * the image button to onClickBtnGetImage through a DebouncingOnClickListener. Each lookup is a
 * required one, so a missing id fails while binding. unbind reverses this: it nulls the fields and
 * removes the button listener, and a second call throws IllegalStateException.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class Step1Fragment_ViewBinding implements Unbinder {
  private Step1Fragment target;

  /**
   * Keeps the image button view so unbind can detach its click listener.
   */
  private View view7f090064;

  @UiThread
  public Step1Fragment_ViewBinding(final Step1Fragment target, View source) {
    this.target = target;

    View view;
    target.uri_image_et = Utils.findRequiredViewAsType(source, R.id.uri_image_et, "field 'uri_image_et'", EditText.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'etKeterangan'", EditText.class);
    target.img_preview = Utils.findRequiredViewAsType(source, R.id.img_preview, "field 'img_preview'", ImageView.class);
    target.lyt_next = Utils.findRequiredView(source, R.id.lyt_next, "field 'lyt_next'");
    target.lyt_previous = Utils.findRequiredView(source, R.id.lyt_previous, "field 'lyt_previous'");
    view = Utils.findRequiredView(source, R.id.btn_get_image, "method 'onClickBtnGetImage'");
    view7f090064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnGetImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Step1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the "already cleared" check.
    this.target = null;

    target.uri_image_et = null;
    target.etKeterangan = null;
    target.img_preview = null;
    target.lyt_next = null;
    target.lyt_previous = null;

    view7f090064.setOnClickListener(null);
    view7f090064 = null;
  }
}
