/*
 * Connects MapPickLocationActivity to its layout. The constructor looks up the bt_getcenter view,
 * stores it in the activity's btGetCenter field and sends its clicks to btGetCenter() through a
 * debouncing listener. unbind() then clears both the field and the listener. The one-argument
 * constructor searches the window's decor view, so the activity's content must already be set when
 * it runs.
 */
package com.synovia.crmmobile.views.activity.tiket;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class MapPickLocationActivity_ViewBinding implements Unbinder {
  private MapPickLocationActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was attached to.
   */
  private View view7f09004a;

  public MapPickLocationActivity_ViewBinding(MapPickLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapPickLocationActivity_ViewBinding(final MapPickLocationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_getcenter, "field 'btGetCenter' and method 'btGetCenter'");
    target.btGetCenter = Utils.castView(view, R.id.bt_getcenter, "field 'btGetCenter'", ImageView.class);
    view7f09004a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btGetCenter();
      }
    });
  }

  @Override
  public void unbind() {
    MapPickLocationActivity target = this.target;
    // A second unbind() call fails here, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btGetCenter = null;

    view7f09004a.setOnClickListener(null);
    view7f09004a = null;
  }
}
