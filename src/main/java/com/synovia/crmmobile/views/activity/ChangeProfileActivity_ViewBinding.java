/*
 * Finds each view the profile screen needs and assigns it to the matching ChangeProfileActivity
 * field, then sets those fields back to null on unbind. The one-argument constructor searches from
 * the window's decor view, so the activity's layout must already be set. Each lookup is required:
 * a missing id or a widget of the wrong class fails at construction with a message naming the
 * field.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ChangeProfileActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; it becomes null in unbind, which is how a repeated unbind
   * is caught.
   */
  private ChangeProfileActivity target;

  @UiThread
  public ChangeProfileActivity_ViewBinding(ChangeProfileActivity target) {
    // Uses the whole window as the search root, so the call only works once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeProfileActivity_ViewBinding(ChangeProfileActivity target, View source) {
    this.target = target;

    // parent_view needs no type check; the lookups after it also check the widget class, so for
    // example a TextView under et_nik would fail the EditText check.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.full_name = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'full_name'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    target.telp = Utils.findRequiredViewAsType(source, R.id.telp, "field 'telp'", TextView.class);
    target.kelurahan = Utils.findRequiredViewAsType(source, R.id.kelurahan, "field 'kelurahan'", TextView.class);
    target.alamat = Utils.findRequiredViewAsType(source, R.id.alamat, "field 'alamat'", TextView.class);
    target.etNik = Utils.findRequiredViewAsType(source, R.id.et_nik, "field 'etNik'", EditText.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.et_full_name, "field 'etFullName'", EditText.class);
    target.etNoTelp = Utils.findRequiredViewAsType(source, R.id.et_no_telp, "field 'etNoTelp'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etAlamat = Utils.findRequiredViewAsType(source, R.id.et_alamat, "field 'etAlamat'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeProfileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views after unbind; the activity sees null in these fields
    // from then on.
    target.parent_view = null;
    target.full_name = null;
    target.email = null;
    target.telp = null;
    target.kelurahan = null;
    target.alamat = null;
    target.etNik = null;
    target.etFullName = null;
    target.etNoTelp = null;
    target.etEmail = null;
    target.etAlamat = null;
    target.btnSubmit = null;
  }
}
