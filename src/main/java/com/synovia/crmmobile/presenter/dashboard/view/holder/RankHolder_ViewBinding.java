/*
 * Connects a RankHolder's no and nama_skpd fields to their views found by id, and clears them
 * again on unbind.
 */
package com.synovia.crmmobile.presenter.dashboard.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class RankHolder_ViewBinding implements Unbinder {
  private RankHolder target;

  @UiThread
  public RankHolder_ViewBinding(RankHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be a TextView. The field name is passed along
    // for the failure message.
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
    target.nama_skpd = Utils.findRequiredViewAsType(source, R.id.nama_skpd, "field 'nama_skpd'", TextView.class);
  }

  @Override
  public void unbind() {
    RankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target makes any later unbind throw the exception above.
    this.target = null;

    target.no = null;
    target.nama_skpd = null;
  }
}
