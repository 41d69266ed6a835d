/*
 * Looks up the TextView with id R.id.name in the given row view and assigns it to the holder's
 * name field; unbind() sets that field back to null. unbind may run only once.
 */
package com.synovia.crmmobile.presenter.listticketcategories.view.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class ListTicketCategoriesHolder_ViewBinding implements Unbinder {
  private ListTicketCategoriesHolder target;

  @UiThread
  public ListTicketCategoriesHolder_ViewBinding(ListTicketCategoriesHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListTicketCategoriesHolder target = this.target;
    // The target reference is cleared before the field, so a second unbind call fails with this
    // exception instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
