/*
 * Connects a FormProcessActivity to its layout. The constructor finds the submit button and the
 * comment field by id, assigns them to the activity, and routes debounced submit clicks to
 * onClickBtnSubmit. unbind clears them again.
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

public class FormProcessActivity_ViewBinding implements Unbinder {
  private FormProcessActivity target;

  private View viewBtnSubmit;

  @UiThread
  public FormProcessActivity_ViewBinding(FormProcessActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormProcessActivity_ViewBinding(final FormProcessActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the button id is absent. The same view is kept so that unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClickBtnSubmit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBtnSubmit();
      }
    });
    target.keterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'keterangan'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FormProcessActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_submit = null;
    target.keterangan = null;

    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
