/*
 * Wires FormCoordinationActivity's views. The constructor looks up the three EditTexts and the
 * submit button under the given root, failing on a missing id or wrong view type, and routes
 * submit clicks to onClickBtnSubmit. unbind clears those fields and the click listener, and can
 * succeed only once.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class FormCoordinationActivity_ViewBinding implements Unbinder {
  private FormCoordinationActivity target;

  /**
   * Keeps the submit button so unbind can detach its listener after the activity's fields are
   * nulled.
   */
  private View view7f090073;

  @UiThread
  public FormCoordinationActivity_ViewBinding(FormCoordinationActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormCoordinationActivity_ViewBinding(final FormCoordinationActivity target, View source) {
    this.target = target;

    View view;
    target.etIdSkpd = Utils.findRequiredViewAsType(source, R.id.et_id_skpd, "field 'etIdSkpd'", EditText.class);
    target.etSkpd = Utils.findRequiredViewAsType(source, R.id.et_skpd, "field 'etSkpd'", EditText.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.et_keterangan, "field 'etKeterangan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClickBtnSubmit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f090073 = view;
    // The debouncing listener ignores further clicks until the main thread has run its reset, so a
    // double tap starts one validation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
  }

  @Override
  public void unbind() {
    FormCoordinationActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdSkpd = null;
    target.etSkpd = null;
    target.etKeterangan = null;
    target.btnSubmit = null;

    view7f090073.setOnClickListener(null);
    view7f090073 = null;
  }
}
