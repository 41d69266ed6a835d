/*
 * Looks up each view that DetailCallcenter112Fragment uses in an inflated layout and stores it in
 * that fragment's fields, then clears those same fields again on unbind. The constructor must run
 * on the UI thread with the fragment's root view as source. Every lookup is required, so a missing
 * id or a wrong widget type fails when this object is built instead of leaving a null field
 * behind. After unbind the object holds no target, and a second unbind throws.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class DetailCallcenter112Fragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private DetailCallcenter112Fragment target;

  /**
   * Must be called on the main thread because it touches views, and source must be the root of a
   * layout that contains every id looked up below.
   */
  @UiThread
  public DetailCallcenter112Fragment_ViewBinding(DetailCallcenter112Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent; the quoted field name is only used to name the field
    // in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.id_ticket = Utils.findRequiredViewAsType(source, R.id.id_ticket, "field 'id_ticket'", TextView.class);
    target.keterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'keterangan'", TextView.class);
    target.sub_category = Utils.findRequiredViewAsType(source, R.id.sub_category, "field 'sub_category'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // category_layout is bound as a Button despite its name, so the widget under that id must be a
    // Button or a subclass of it.
    target.category_layout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'category_layout'", Button.class);
    target.detailSwitcher = Utils.findRequiredViewAsType(source, R.id.detailSwitcher, "field 'detailSwitcher'", ViewSwitcher.class);
    // Field name and layout id differ here: shimmerLayout is read from R.id.shimmer_text, so
    // renaming either side must keep this pairing.
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_text, "field 'shimmerLayout'", ShimmerLayout.class);
    target.layoutStatus = Utils.findRequiredViewAsType(source, R.id.layout_status, "field 'layoutStatus'", LinearLayout.class);
    target.rvLaporan_involved_skpd = Utils.findRequiredViewAsType(source, R.id.rvLaporan_involved_skpd, "field 'rvLaporan_involved_skpd'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  /**
   * Releases the bindings; calling it a second time throws instead of doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    DetailCallcenter112Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before its fields so this binding can never be used again, while the local
    // copy still lets the fields be nulled.
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so none of these
    // fields may be read after unbind until the fragment is bound again.
    target.tv_title = null;
    target.location = null;
    target.date = null;
    target.id_ticket = null;
    target.keterangan = null;
    target.sub_category = null;
    target.status = null;
    target.category_layout = null;
    target.detailSwitcher = null;
    target.shimmerLayout = null;
    target.layoutStatus = null;
    target.rvLaporan_involved_skpd = null;
    target.toolbar = null;
  }
}
