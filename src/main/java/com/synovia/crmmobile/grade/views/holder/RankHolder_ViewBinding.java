/*
 * Fills RankHolder's two text fields from the item view and clears them on unbind. A missing id
 * makes the lookup throw, and a second unbind throws IllegalStateException.
 */
package com.synovia.crmmobile.grade.views.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class RankHolder_ViewBinding implements Unbinder {
  private RankHolder target;

  public RankHolder_ViewBinding(RankHolder target, View source) {
    this.target = target;

    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.nama_skpd = Utils.findRequiredViewAsType(source, R.id.nama_skpd, "field 'nama_skpd'", TextView.class);
  }

  @Override
  public void unbind() {
    RankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.no = null;
    target.nama_skpd = null;
  }
}
