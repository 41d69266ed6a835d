/*
 * Connects ListPetugasFragment's view fields to views in its inflated layout and disconnects them.
 * The constructor resolves each required id and writes the result straight into the fragment's
 * package-visible fields. unbind nulls those same fields and may run only once per binding.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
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

public class ListPetugasFragment_ViewBinding implements Unbinder {
  private ListPetugasFragment target;

  @UiThread
  public ListPetugasFragment_ViewBinding(ListPetugasFragment target, View source) {
    // The fragment is kept so unbind can clear the same fields later.
    this.target = target;

    // The required lookups throw when an id is absent or holds a view of another type. The quoted
    // field name appears in that error. The toolbar is not bound here, so the fragment finds it
    // itself.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeToRefresh'", SwipeToRefresh.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.rvLaporan = Utils.findRequiredViewAsType(source, R.id.rvLaporan, "field 'rvLaporan'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.emptyData, "field 'emptyData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListPetugasFragment target = this.target;
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to the old view hierarchy.
    target.swipeToRefresh = null;
    target.progress = null;
    target.searchView = null;
    target.rvLaporan = null;
    target.emptyData = null;
  }
}
