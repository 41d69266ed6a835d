/*
 * Links ProfilFragment's parent_view and seven text fields to views in the inflated layout, looked
 * up by id, and clears them on unbind. A missing view throws an exception naming its field. unbind
 * may run once, and a second call throws IllegalStateException.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ProfilFragment_ViewBinding implements Unbinder {
  private ProfilFragment target;

  @UiThread
  public ProfilFragment_ViewBinding(ProfilFragment target, View source) {
    this.target = target;

    // Looked up as a plain View with no type check, since it only serves as the snackbar anchor;
    // the other fields must be TextViews.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.tvFullname = Utils.findRequiredViewAsType(source, R.id.tv_fullname, "field 'tvFullname'", TextView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNamaSkpd = Utils.findRequiredViewAsType(source, R.id.tv_nama_skpd, "field 'tvNamaSkpd'", TextView.class);
    target.tvNik = Utils.findRequiredViewAsType(source, R.id.tv_nik, "field 'tvNik'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tv_alamat, "field 'tvAlamat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent_view = null;
    target.tvFullname = null;
    target.tvUsername = null;
    target.tvNamaSkpd = null;
    target.tvNik = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvAlamat = null;
  }
}
