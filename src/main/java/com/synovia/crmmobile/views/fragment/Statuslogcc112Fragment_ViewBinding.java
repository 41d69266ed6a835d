/*
 * Binds the three views of Statuslogcc112Fragment by id into its fields and clears them again. The
 * constructor looks up each id in the given root view; unbind nulls the fields and can run only
 * once.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class Statuslogcc112Fragment_ViewBinding implements Unbinder {
  private Statuslogcc112Fragment target;

  @UiThread
  public Statuslogcc112Fragment_ViewBinding(Statuslogcc112Fragment target, View source) {
    this.target = target;

    // Each lookup raises an error naming the field if the id is missing or the view has another
    // type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
  }

  @Override
  public void unbind() {
    Statuslogcc112Fragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the bound views.
    target.progress = null;
    target.rvLaporan = null;
    target.emptyData = null;
  }
}
