/*
 * Wires ListPetugasHolder's six TextView fields to views found by resource id in the row, and
 * nulls them again on unbind so the holder no longer references those views.
 */
package com.synovia.crmmobile.presenter.listpetugas.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListPetugasHolder_ViewBinding implements Unbinder {
  private ListPetugasHolder target;

  @UiThread
  public ListPetugasHolder_ViewBinding(ListPetugasHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent from the row or the
    // view is not a TextView, so a layout without these ids fails at bind time.
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.nama_petugas = Utils.findRequiredViewAsType(source, R.id.nama_petugas, "field 'nama_petugas'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.last_login = Utils.findRequiredViewAsType(source, R.id.last_login, "field 'last_login'", TextView.class);
    target.summary_process = Utils.findRequiredViewAsType(source, R.id.summary_process, "field 'summary_process'", TextView.class);
    target.summary_complete = Utils.findRequiredViewAsType(source, R.id.summary_complete, "field 'summary_complete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPetugasHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.nama_petugas = null;
    target.distance = null;
    target.last_login = null;
    target.summary_process = null;
    target.summary_complete = null;
  }
}
