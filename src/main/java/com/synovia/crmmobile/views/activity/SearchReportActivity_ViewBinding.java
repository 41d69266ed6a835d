/*
 * Assigns SearchReportActivity's kelurahan field, date field and filter button from a view tree
 * and clears them again on unbind; the one-argument constructor searches the window's decor view.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.synovia.crmmobile.R;

public class SearchReportActivity_ViewBinding implements Unbinder {
  private SearchReportActivity target;

  @UiThread
  public SearchReportActivity_ViewBinding(SearchReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchReportActivity_ViewBinding(SearchReportActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here, and the message names the field.
    target.etKelurahan = Utils.findRequiredViewAsType(source, R.id.etKelurahan, "field 'etKelurahan'", TextInputEditText.class);
    target.etTanggal = Utils.findRequiredViewAsType(source, R.id.etTanggal, "field 'etTanggal'", TextInputEditText.class);
    target.btFilter = Utils.findRequiredViewAsType(source, R.id.btFilter, "field 'btFilter'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchReportActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than touching an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKelurahan = null;
    target.etTanggal = null;
    target.btFilter = null;
  }
}
