/*
 * Connects TabGradeFragment to its layout. The constructor looks up each view by id inside source,
 * stores it in the fragment's fields, and wires the two edit texts to click handlers on the
 * fragment. unbind reverses this by clearing those fields and detaching the listeners, and it may
 * run only once per binding.
 */
package com.synovia.crmmobile.grade.views;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;

public class TabGradeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the binding as cleared.
   */
  private TabGradeFragment target;

  /**
   * Kept so that unbind removes the click listener from the same view it was set on.
   */
  private View etWilayahClick;
  private View etSkpdClick;

  public TabGradeFragment_ViewBinding(final TabGradeFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.tabLayoutRank = Utils.findRequiredViewAsType(source, R.id.tab_layout_rank, "field 'tabLayoutRank'", TabLayout.class);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field and method in that error. The view is fetched once and then cast, so one lookup serves
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.et_wilayah, "field 'etWilayah' and method 'onClickEtWilayah'");
    target.etWilayah = Utils.castView(view, R.id.et_wilayah, "field 'etWilayah'", EditText.class);
    etWilayahClick = view;
    // The debouncing listener drops a click that arrives too soon after an earlier one, so a quick
    // double tap calls onClickEtWilayah only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View p0){
                                target.onClickEtWilayah();
                              }
    });
    view = Utils.findRequiredView(source, R.id.et_skpd, "field 'etSkpd' and method 'onClickEtSkpd'");
    target.etSkpd = Utils.castView(view, R.id.et_skpd, "field 'etSkpd'", EditText.class);
    etSkpdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
                              @Override
                              public void doClick(View p0){
                                target.onClickEtSkpd();
                              }
    });
    target.keterangan_waktu_nilai = Utils.findRequiredViewAsType(source, R.id.keterangan_waktu_nilai, "field 'keterangan_waktu_nilai'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewSwitcher'", ViewSwitcher.class);
    // errorLayout and cardView are not cast, so they accept any view type at those ids.
    target.errorLayout = Utils.findRequiredView(source, R.id.error_layout, "field 'errorLayout'");
    target.errorMsg = Utils.findRequiredViewAsType(source, R.id.error_msg, "field 'errorMsg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.cardView = Utils.findRequiredView(source, R.id.cardView, "field 'cardView'");
  }

  @Override
  public void unbind() {
    TabGradeFragment target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayoutRank = null;
    target.etWilayah = null;
    target.etSkpd = null;
    target.keterangan_waktu_nilai = null;
    target.viewSwitcher = null;
    target.errorLayout = null;
    target.errorMsg = null;
    target.btnRetry = null;
    target.cardView = null;

    // Removing the listeners drops the inner classes' references to the fragment, so the views no
    // longer reach it.
    etWilayahClick.setOnClickListener(null);
    etWilayahClick = null;
    etSkpdClick.setOnClickListener(null);
    etSkpdClick = null;
  }
}
