/*
 * Connects MainDrawerActivity's drawer, header and notification views to its fields using
 * ButterKnife, and releases them on unbind. The constructor looks up twenty-six views by resource
 * id. Some are checked against a concrete widget type, and the rest are kept as plain View. unbind
 * nulls the same twenty-six fields and rejects a second call.
 */
package com.synovia.crmmobile;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainDrawerActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null.
   */
  private MainDrawerActivity target;

  @UiThread
  public MainDrawerActivity_ViewBinding(MainDrawerActivity target) {
    // Searches the window's decor view, so the activity's layout has to be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDrawerActivity_ViewBinding(MainDrawerActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another class than the one named here, makes the lookup throw,
    // with the quoted field name in the message.
    target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
    // findRequiredView only checks that the id exists and does no type check, so this field and
    // the other plain View fields accept any widget.
    target.layout_logo = Utils.findRequiredView(source, R.id.layout_logo, "field 'layout_logo'");
    target.text_state = Utils.findRequiredViewAsType(source, R.id.text_state, "field 'text_state'", TextView.class);
    target.icLogoCrm = Utils.findRequiredViewAsType(source, R.id.ic_logo_crm, "field 'icLogoCrm'", ImageView.class);
    // The notification icon must be an ImageButton in the layout, or binding fails.
    target.icNotification = Utils.findRequiredViewAsType(source, R.id.ic_notification, "field 'icNotification'", ImageButton.class);
    target.indicatorView = Utils.findRequiredView(source, R.id.indicator_view, "field 'indicatorView'");
    // The switcher must be a ViewSwitcher in the layout, or binding fails.
    target.switcherNotif = Utils.findRequiredViewAsType(source, R.id.switcherNotif, "field 'switcherNotif'", ViewSwitcher.class);
    target.btToggleLaporan = Utils.findRequiredView(source, R.id.bt_toggle_laporan, "field 'btToggleLaporan'");
    target.btToggleRiwayat = Utils.findRequiredView(source, R.id.bt_toggle_riwayat, "field 'btToggleRiwayat'");
    target.mnToggleLaporan = Utils.findRequiredView(source, R.id.mn_toggle_laporan, "field 'mnToggleLaporan'");
    target.mnToggleRiwayat = Utils.findRequiredView(source, R.id.mn_toggle_riwayat, "field 'mnToggleRiwayat'");
    target.lytLaporanExpand = Utils.findRequiredView(source, R.id.lyt_laporan_expand, "field 'lytLaporanExpand'");
    target.lytRiwayatExpand = Utils.findRequiredView(source, R.id.lyt_riwayat_expand, "field 'lytRiwayatExpand'");
    target.mnDashboard = Utils.findRequiredView(source, R.id.mn_dashboard, "field 'mnDashboard'");
    target.mnLaporanQlue = Utils.findRequiredView(source, R.id.mn_laporan_qlue, "field 'mnLaporanQlue'");
    target.mnLaporanRop = Utils.findRequiredView(source, R.id.mn_laporan_rop, "field 'mnLaporanRop'");
    target.mnLaporanCallCenter = Utils.findRequiredView(source, R.id.mn_laporan_callcenter, "field 'mnLaporanCallCenter'");
    target.mnRiwayatQlue = Utils.findRequiredView(source, R.id.mn_riwayat_qlue, "field 'mnRiwayatQlue'");
    target.mnRiwayatRop = Utils.findRequiredView(source, R.id.mn_riwayat_rop, "field 'mnRiwayatRop'");
    target.mnPeta = Utils.findRequiredView(source, R.id.mn_peta, "field 'mnPeta'");
    target.mnPengaturan = Utils.findRequiredView(source, R.id.mn_pengaturan, "field 'mnPengaturan'");
    target.profileLayout = Utils.findRequiredView(source, R.id.profileLayout, "field 'profileLayout'");
    // The three profile text fields are typed as TextView, so the layout's tvfullname, tvusername
    // and tvkelurahan must be TextViews.
    target.fullName = Utils.findRequiredViewAsType(source, R.id.tvfullname, "field 'fullName'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.tvusername, "field 'userName'", TextView.class);
    target.kelurahan = Utils.findRequiredViewAsType(source, R.id.tvkelurahan, "field 'kelurahan'", TextView.class);
    target.fragment_summary_side = Utils.findRequiredView(source, R.id.fragment_summary_side, "field 'fragment_summary_side'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainDrawerActivity target = this.target;
    // Clearing the target first means a repeated unbind throws instead of nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, which releases the activity's
    // references to the drawer views.
    target.stateText = null;
    target.layout_logo = null;
    target.text_state = null;
    target.icLogoCrm = null;
    target.icNotification = null;
    target.indicatorView = null;
    target.switcherNotif = null;
    target.btToggleLaporan = null;
    target.btToggleRiwayat = null;
    target.mnToggleLaporan = null;
    target.mnToggleRiwayat = null;
    target.lytLaporanExpand = null;
    target.lytRiwayatExpand = null;
    target.mnDashboard = null;
    target.mnLaporanQlue = null;
    target.mnLaporanRop = null;
    target.mnLaporanCallCenter = null;
    target.mnRiwayatQlue = null;
    target.mnRiwayatRop = null;
    target.mnPeta = null;
    target.mnPengaturan = null;
    target.profileLayout = null;
    target.fullName = null;
    target.userName = null;
    target.kelurahan = null;
    target.fragment_summary_side = null;
  }
}
