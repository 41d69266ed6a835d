/*
 * Connects a FormDispatchActivity to its layout. The constructor finds the four EditText fields
 * and the submit button by id, assigns them onto the activity, and routes submit clicks to
 * onClickBtnSubmit. unbind undoes all of it.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class FormDispatchActivity_ViewBinding implements Unbinder {
  private FormDispatchActivity target;

  private View viewBtnSubmit;

  @UiThread
  public FormDispatchActivity_ViewBinding(FormDispatchActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormDispatchActivity_ViewBinding(final FormDispatchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all of these.
    target.etIdSkpd = Utils.findRequiredViewAsType(source, R.id.et_id_skpd, "field 'etIdSkpd'", EditText.class);
    target.etIdPetugas = Utils.findRequiredViewAsType(source, R.id.et_id_petugas, "field 'etIdPetugas'", EditText.class);
    target.etPetugas = Utils.findRequiredViewAsType(source, R.id.et_petugas, "field 'etPetugas'", EditText.class);
    target.etKeterangan = Utils.findRequiredViewAsType(source, R.id.et_keterangan, "field 'etKeterangan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickBtnSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    // DebouncingOnClickListener drops rapid repeated taps, so a burst of clicks does not start
    // repeated validations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormDispatchActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call. The listener is removed
    // so the button no longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etIdSkpd = null;
    target.etIdPetugas = null;
    target.etPetugas = null;
    target.etKeterangan = null;
    target.btn_submit = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
