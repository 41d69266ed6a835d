/*
 * Binds thirteen views of MainActivity's layout to that activity's fields using ButterKnife, and
 * clears them again on unbind. The constructor looks up each view by its resource id and assigns
 * it to the matching field. unbind nulls every one of those fields and can run only once per
 * binding.
 */
package com.synovia.crmmobile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Keeps the activity whose fields were filled, until unbind clears it.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root view given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The quoted field name is used in that error message.
    target.btnQlueMonitoring = Utils.findRequiredViewAsType(source, R.id.btn_qlue_monitoring, "field 'btnQlueMonitoring'", Button.class);
    target.btnQlueProces = Utils.findRequiredViewAsType(source, R.id.btn_qlue_process, "field 'btnQlueProces'", Button.class);
    target.btnQlueComplete = Utils.findRequiredViewAsType(source, R.id.btn_qlue_complete, "field 'btnQlueComplete'", Button.class);
    target.btnRopMonitoring = Utils.findRequiredViewAsType(source, R.id.btn_rop_monitoring, "field 'btnRopMonitoring'", Button.class);
    target.btnRopProces = Utils.findRequiredViewAsType(source, R.id.btn_rop_process, "field 'btnRopProces'", Button.class);
    target.btnRopComplete = Utils.findRequiredViewAsType(source, R.id.btn_rop_complete, "field 'btnRopComplete'", Button.class);
    target.btn_history_koordinasi = Utils.findRequiredViewAsType(source, R.id.btn_history_koordinasi, "field 'btn_history_koordinasi'", Button.class);
    target.btn_history_ticket = Utils.findRequiredViewAsType(source, R.id.btn_history_ticket, "field 'btn_history_ticket'", Button.class);
    target.btn_ticket_cat = Utils.findRequiredViewAsType(source, R.id.btn_ticket_cat, "field 'btn_ticket_cat'", Button.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
    target.btnDashboard = Utils.findRequiredViewAsType(source, R.id.btn_dashboard, "field 'btnDashboard'", Button.class);
    target.btnPeringkat = Utils.findRequiredViewAsType(source, R.id.btn_peringkat, "field 'btnPeringkat'", Button.class);
    target.mWelcomeTextView = Utils.findRequiredViewAsType(source, R.id.welcome_text, "field 'mWelcomeTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before the fields are touched, so a second unbind fails at
    // the null check below.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to views that belong to a finished
    // layout.
    target.btnQlueMonitoring = null;
    target.btnQlueProces = null;
    target.btnQlueComplete = null;
    target.btnRopMonitoring = null;
    target.btnRopProces = null;
    target.btnRopComplete = null;
    target.btn_history_koordinasi = null;
    target.btn_history_ticket = null;
    target.btn_ticket_cat = null;
    target.btnLogout = null;
    target.btnDashboard = null;
    target.btnPeringkat = null;
    target.mWelcomeTextView = null;
  }
}
