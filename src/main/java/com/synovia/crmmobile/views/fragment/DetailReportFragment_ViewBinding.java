/*
 * Finds each view DetailReportFragment declares with @BindView in the inflated layout and assigns
 * it to the matching field, then releases all of them on unbind. Each lookup is required and
 * typed, so a layout without one of these ids, or with a different widget class, fails when this
 * object is built rather than later in updateView. ButterKnife.bind in the fragment is what
 * creates this object.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class DetailReportFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private DetailReportFragment target;

  @UiThread
  public DetailReportFragment_ViewBinding(DetailReportFragment target, View source) {
    this.target = target;

    // Every field name here matches its layout id, so a renamed id must be changed in both the
    // layout and the fragment's @BindView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.kelurahan = Utils.findRequiredViewAsType(source, R.id.kelurahan, "field 'kelurahan'", TextView.class);
    target.kategori = Utils.findRequiredViewAsType(source, R.id.kategori, "field 'kategori'", TextView.class);
    target.userreporter = Utils.findRequiredViewAsType(source, R.id.userreporter, "field 'userreporter'", TextView.class);
    target.idreport = Utils.findRequiredViewAsType(source, R.id.idreport, "field 'idreport'", TextView.class);
    target.sumber = Utils.findRequiredViewAsType(source, R.id.sumber, "field 'sumber'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imgreport = Utils.findRequiredViewAsType(source, R.id.imgreport, "field 'imgreport'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailReportFragment target = this.target;
    // A second unbind throws instead of passing silently, which exposes a double release in the
    // lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Callbacks such as updateView must not run after this, because every field they write is now
    // null.
    target.title = null;
    target.date = null;
    target.kelurahan = null;
    target.kategori = null;
    target.userreporter = null;
    target.idreport = null;
    target.sumber = null;
    target.status = null;
    target.content = null;
    target.progress = null;
    target.imgreport = null;
  }
}
