/*
 * Links NotificationHolder's view fields to the widgets of a notification row layout by id, and
 * later clears them. The constructor looks up each id in the source view and fails when a view is
 * missing or has the wrong type. unbind nulls the fields and the stored target, so a second unbind
 * throws.
 */
package com.synovia.crmmobile.presenter.listnotification.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class NotificationHolder_ViewBinding implements Unbinder {
  private NotificationHolder target;

  @UiThread
  public NotificationHolder_ViewBinding(NotificationHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.notificationTitle = Utils.findRequiredViewAsType(source, R.id.notification_title, "field 'notificationTitle'", TextView.class);
    target.notificationMessage = Utils.findRequiredViewAsType(source, R.id.notification_message, "field 'notificationMessage'", TextView.class);
    // The indicator is used only as a plain View, so only its presence is checked and no type cast
    // is made.
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationHolder target = this.target;
    // The target is nulled on the first unbind, so this check makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.imageView = null;
    target.notificationTitle = null;
    target.notificationMessage = null;
    target.indicatorView = null;
  }
}
