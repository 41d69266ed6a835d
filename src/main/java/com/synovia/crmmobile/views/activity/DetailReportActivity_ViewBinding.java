/*
 * Looks up every view of the report detail screen and assigns it to the matching
 * DetailReportActivity field, then nulls the same fields on unbind. The constructor searches from
 * a root view, the decor view by default, so the activity's layout must be set first. Every lookup
 * is required: the layout must contain each listed id, and typed lookups must find the stated
 * widget class, or construction fails with an error naming the field. The constructor and unbind
 * list the same fields, so a view added to or removed from the activity has to be changed in both
 * places.
 */
package com.synovia.crmmobile.views.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class DetailReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind sets it to null and uses that to detect a second call.
   */
  private DetailReportActivity target;

  @UiThread
  public DetailReportActivity_ViewBinding(DetailReportActivity target) {
    // Searching from the decor view covers the whole window, so any id in the content layout is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailReportActivity_ViewBinding(DetailReportActivity target, View source) {
    this.target = target;

    // The untyped lookups here and for layoutStatus, btTiketing, ewpLayout, coordLayout,
    // urlLayout, label_layout, addressLayout and layoutPrivacy return a plain View, so these
    // fields need only exist, with no class check.
    target.parent_view = Utils.findRequiredView(source, R.id.parent_view, "field 'parent_view'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.kelurahan = Utils.findRequiredViewAsType(source, R.id.kelurahan, "field 'kelurahan'", TextView.class);
    // The kelurahan row is bound as three separate fields, its value, label and separator, each
    // needing its own id in the layout.
    target.tv_kelurahan_label = Utils.findRequiredViewAsType(source, R.id.tv_kelurahan_label, "field 'tv_kelurahan_label'", TextView.class);
    target.tv_kelurahan_separator = Utils.findRequiredViewAsType(source, R.id.tv_kelurahan_separator, "field 'tv_kelurahan_separator'", TextView.class);
    target.kategori = Utils.findRequiredViewAsType(source, R.id.kategori, "field 'kategori'", TextView.class);
    target.userreporter = Utils.findRequiredViewAsType(source, R.id.userreporter, "field 'userreporter'", TextView.class);
    // The field name and the id differ here, reporter label from tv_reporter_label; the quoted
    // text in an error message is the field name, so search for the id when tracing a failure.
    target.userreporterLabel = Utils.findRequiredViewAsType(source, R.id.tv_reporter_label, "field 'userreporterLabel'", TextView.class);
    target.userreporterSeparator = Utils.findRequiredViewAsType(source, R.id.tv_reporter_separator, "field 'userreporterSeparator'", TextView.class);
    target.idreport = Utils.findRequiredViewAsType(source, R.id.idreport, "field 'idreport'", TextView.class);
    target.sumber = Utils.findRequiredViewAsType(source, R.id.sumber, "field 'sumber'", TextView.class);
    target.layoutStatus = Utils.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'");
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.source_detail = Utils.findRequiredViewAsType(source, R.id.source_detail, "field 'source_detail'", TextView.class);
    // Typed lookups check the widget class: progress must be a ProgressBar and imgreport an
    // ImageView.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.imgreport = Utils.findRequiredViewAsType(source, R.id.imgreport, "field 'imgreport'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // Each of the four action buttons must be a Button in the layout.
    target.btnProcess = Utils.findRequiredViewAsType(source, R.id.btn_process, "field 'btnProcess'", Button.class);
    target.btnDispatch = Utils.findRequiredViewAsType(source, R.id.btn_dispatch, "field 'btnDispatch'", Button.class);
    target.btnCoordination = Utils.findRequiredViewAsType(source, R.id.btn_coordination, "field 'btnCoordination'", Button.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    // Both must be LinearLayout; if the scroll id were changed to a ScrollView in the layout, this
    // lookup would fail at construction.
    target.button_section = Utils.findRequiredViewAsType(source, R.id.button_section, "field 'button_section'", LinearLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", LinearLayout.class);
    // The switcher must be a ViewSwitcher, since the field is declared with that type.
    target.detailSwitcher = Utils.findRequiredViewAsType(source, R.id.detailSwitcher, "field 'detailSwitcher'", ViewSwitcher.class);
    target.btTiketing = Utils.findRequiredView(source, R.id.bt_tiketing, "field 'btTiketing'");
    target.ewpLayout = Utils.findRequiredView(source, R.id.ewp_layout, "field 'ewpLayout'");
    target.tglEstStart = Utils.findRequiredViewAsType(source, R.id.tgl_est_start, "field 'tglEstStart'", TextView.class);
    target.tglEstSelesai = Utils.findRequiredViewAsType(source, R.id.tgl_est_selesai, "field 'tglEstSelesai'", TextView.class);
    target.estSelesai = Utils.findRequiredViewAsType(source, R.id.est_selesai, "field 'estSelesai'", TextView.class);
    target.sisaWaktu = Utils.findRequiredViewAsType(source, R.id.sisa_waktu, "field 'sisaWaktu'", TextView.class);
    // The field tvKeterangan is bound from the id keterangan, another place where the field name
    // and the id do not match.
    target.tvKeterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'tvKeterangan'", TextView.class);
    target.coordLayout = Utils.findRequiredView(source, R.id.coord_layout, "field 'coordLayout'");
    target.urlLayout = Utils.findRequiredView(source, R.id.url_layout, "field 'urlLayout'");
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", TextView.class);
    target.label_layout = Utils.findRequiredView(source, R.id.label_layout, "field 'label_layout'");
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.addressLayout = Utils.findRequiredView(source, R.id.address_layout, "field 'addressLayout'");
    target.layoutPrivacy = Utils.findRequiredView(source, R.id.layout_privacy, "field 'layoutPrivacy'");
    // The privacy label is the last lookup; its container, layoutPrivacy, is bound just above as a
    // plain View.
    target.tvLabelPrivacy = Utils.findRequiredViewAsType(source, R.id.label_privacy, "field 'tvLabelPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailReportActivity target = this.target;
    // A repeated unbind throws IllegalStateException instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, releasing the views; later access from
    // the activity gives null.
    target.parent_view = null;
    target.title = null;
    target.date = null;
    target.kelurahan = null;
    target.tv_kelurahan_label = null;
    target.tv_kelurahan_separator = null;
    target.kategori = null;
    target.userreporter = null;
    target.userreporterLabel = null;
    target.userreporterSeparator = null;
    target.idreport = null;
    target.sumber = null;
    target.layoutStatus = null;
    target.status = null;
    target.content = null;
    target.source_detail = null;
    target.progress = null;
    target.imgreport = null;
    target.address = null;
    target.btnProcess = null;
    target.btnDispatch = null;
    target.btnCoordination = null;
    target.btnComplete = null;
    target.button_section = null;
    target.scroll = null;
    target.detailSwitcher = null;
    target.btTiketing = null;
    target.ewpLayout = null;
    target.tglEstStart = null;
    target.tglEstSelesai = null;
    target.estSelesai = null;
    target.sisaWaktu = null;
    target.tvKeterangan = null;
    target.coordLayout = null;
    target.urlLayout = null;
    target.url = null;
    target.label_layout = null;
    target.label = null;
    target.addressLayout = null;
    target.layoutPrivacy = null;
    target.tvLabelPrivacy = null;
  }
}
