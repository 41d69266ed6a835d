/*
 * Assigns the views of the Step3Fragment layout to that fragment's fields on construction and
 * nulls them again on unbind. Each lookup is required, so ButterKnife throws, naming the quoted
 * field, if an id is missing under source or a view has the wrong type. Step3Fragment.onCreateView
 * reads these fields right after binding, when it fills in the arguments and colours the steps.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class Step3Fragment_ViewBinding implements Unbinder {
  private Step3Fragment target;

  @UiThread
  public Step3Fragment_ViewBinding(Step3Fragment target, View source) {
    this.target = target;

    target.image_preview = Utils.findRequiredViewAsType(source, R.id.image_preview, "field 'image_preview'", ImageView.class);
    target.lyt_next = Utils.findRequiredView(source, R.id.lyt_next, "field 'lyt_next'");
    target.lyt_previous = Utils.findRequiredView(source, R.id.lyt_previous, "field 'lyt_previous'");
    target.image_step1 = Utils.findRequiredViewAsType(source, R.id.image_step1, "field 'image_step1'", ImageView.class);
    target.image_step2 = Utils.findRequiredViewAsType(source, R.id.image_step2, "field 'image_step2'", ImageView.class);
    target.image_step3 = Utils.findRequiredViewAsType(source, R.id.image_step3, "field 'image_step3'", ImageView.class);
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    // These two text views receive the description and the issue label with its optional detail in
    // Step3Fragment.getArgumentAll.
    target.deskripsi = Utils.findRequiredViewAsType(source, R.id.deskripsi, "field 'deskripsi'", TextView.class);
    target.rincian_masalah = Utils.findRequiredViewAsType(source, R.id.rincian_masalah, "field 'rincian_masalah'", TextView.class);
    target.line_first = Utils.findRequiredView(source, R.id.line_first, "field 'line_first'");
    target.line_second = Utils.findRequiredView(source, R.id.line_second, "field 'line_second'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Step3Fragment target = this.target;
    // Clearing target first makes a second unbind throw, and the fields nulled below must mirror
    // those set in the constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_preview = null;
    target.lyt_next = null;
    target.lyt_previous = null;
    target.image_step1 = null;
    target.image_step2 = null;
    target.image_step3 = null;
    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.deskripsi = null;
    target.rincian_masalah = null;
    target.line_first = null;
    target.line_second = null;
  }
}
