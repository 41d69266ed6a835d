/*
 * Binds the views of a Step2Fragment layout into that fragment's fields, and later clears them.
 * The constructor looks up each view by resource id under the given root and writes it straight
 * into a package-visible field of the target. unbind nulls the same fields so the fragment stops
 * referencing that view tree. Each instance supports one construction and at most one successful
 * unbind.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SwipeToRefresh;

public class Step2Fragment_ViewBinding implements Unbinder {
  private Step2Fragment target;

  @UiThread
  public Step2Fragment_ViewBinding(Step2Fragment target, View source) {
    this.target = target;

    // Every lookup is required: ButterKnife's Utils throws an IllegalStateException that names the
    // quoted field if the id is absent under source. A layout missing any of these ids therefore
    // fails at bind time instead of leaving a null field.
    target.parentView = Utils.findRequiredView(source, R.id.parent_view, "field 'parentView'");
    // The AsType variant also casts the found view to the given class and fails with the same
    // field name on a type mismatch, so this id must resolve to the app's SwipeToRefresh.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
    target.lyt_next = Utils.findRequiredView(source, R.id.lyt_next, "field 'lyt_next'");
    target.lyt_previous = Utils.findRequiredView(source, R.id.lyt_previous, "field 'lyt_previous'");
    target.image_step1 = Utils.findRequiredViewAsType(source, R.id.image_step1, "field 'image_step1'", ImageView.class);
    target.image_step2 = Utils.findRequiredViewAsType(source, R.id.image_step2, "field 'image_step2'", ImageView.class);
    target.image_step3 = Utils.findRequiredViewAsType(source, R.id.image_step3, "field 'image_step3'", ImageView.class);
    target.tv_step1 = Utils.findRequiredViewAsType(source, R.id.tv_step1, "field 'tv_step1'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    target.selectedItem = Utils.findRequiredViewAsType(source, R.id.selected_item, "field 'selectedItem'", TextView.class);
    target.selectedItemLayout = Utils.findRequiredView(source, R.id.selected_item_layout, "field 'selectedItemLayout'");
    target.line_first = Utils.findRequiredView(source, R.id.line_first, "field 'line_first'");
    target.line_second = Utils.findRequiredView(source, R.id.line_second, "field 'line_second'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Step2Fragment target = this.target;
    // Clearing this.target before touching the fields makes the binding single-use, so a second
    // unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These lines null the fields set in the constructor, in the same order, and any field added
    // there must also be cleared here.
    target.parentView = null;
    target.swipeToRefresh = null;
    target.progress = null;
    target.searchView = null;
    target.rvLaporan = null;
    target.emptyData = null;
    target.lyt_next = null;
    target.lyt_previous = null;
    target.image_step1 = null;
    target.image_step2 = null;
    target.image_step3 = null;
    target.tv_step1 = null;
    target.tv_step2 = null;
    target.tv_step3 = null;
    target.selectedItem = null;
    target.selectedItemLayout = null;
    target.line_first = null;
    target.line_second = null;
  }
}
