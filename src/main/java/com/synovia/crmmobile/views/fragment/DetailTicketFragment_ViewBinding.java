/*
 * Binds every view field of DetailTicketFragment to the widget with the matching id in the
 * fragment's inflated layout, and nulls them all again on unbind. Text fields, the switcher and
 * the progress bar are looked up with a type check, while the issue panels, the privacy layout and
 * view are taken as plain View with no cast. Every lookup is required, so the layout must contain
 * all twenty-one ids before the fragment can be shown.
 */
package com.synovia.crmmobile.views.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class DetailTicketFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, kept only until unbind sets it to null.
   */
  private DetailTicketFragment target;

  @UiThread
  public DetailTicketFragment_ViewBinding(DetailTicketFragment target, View source) {
    this.target = target;

    // The field is ticketID but the layout id is R.id.ticket; the quoted field name is what
    // appears in the error if that id is missing.
    target.ticketID = Utils.findRequiredViewAsType(source, R.id.ticket, "field 'ticketID'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.namaTicket = Utils.findRequiredViewAsType(source, R.id.nama_ticket, "field 'namaTicket'", TextView.class);
    // findRequiredView returns the view as a plain View, so any widget type under this id is
    // accepted.
    target.pindahLokasi = Utils.findRequiredView(source, R.id.pindah_lokasi, "field 'pindahLokasi'");
    target.namaLokasiAsal = Utils.findRequiredViewAsType(source, R.id.nama_lokasi_asal, "field 'namaLokasiAsal'", TextView.class);
    target.namaLokasiUsulan = Utils.findRequiredViewAsType(source, R.id.nama_lokasi_usulan, "field 'namaLokasiUsulan'", TextView.class);
    target.pindahKelurahan = Utils.findRequiredView(source, R.id.pindah_kelurahan, "field 'pindahKelurahan'");
    target.namaLokasiAsalPK = Utils.findRequiredViewAsType(source, R.id.nama_lokasi_asal_pk, "field 'namaLokasiAsalPK'", TextView.class);
    target.namaLokasiUsulanPK = Utils.findRequiredViewAsType(source, R.id.nama_lokasi_usulan_pk, "field 'namaLokasiUsulanPK'", TextView.class);
    // salahKoordinasi is the panel the fragment shows for issue ids 1 and 9, so this id must exist
    // even when that panel is rarely visible.
    target.salahKoordinasi = Utils.findRequiredView(source, R.id.salah_koordinasi, "field 'salahKoordinasi'");
    target.namaSkpdAsal = Utils.findRequiredViewAsType(source, R.id.nama_skpd_asal, "field 'namaSkpdAsal'", TextView.class);
    target.namaSkpdUsulan = Utils.findRequiredViewAsType(source, R.id.nama_skpd_usulan, "field 'namaSkpdUsulan'", TextView.class);
    target.keteranganPembuat = Utils.findRequiredViewAsType(source, R.id.keterangan_pembuat, "field 'keteranganPembuat'", TextView.class);
    target.tanggalResponse = Utils.findRequiredViewAsType(source, R.id.tanggal_response, "field 'tanggalResponse'", TextView.class);
    target.tanggapan = Utils.findRequiredViewAsType(source, R.id.tanggapan, "field 'tanggapan'", TextView.class);
    target.statusTiket = Utils.findRequiredViewAsType(source, R.id.status_tiket, "field 'statusTiket'", TextView.class);
    // Layout id viewSwitcher maps to field viewswitcher; the fragment's showProgres and
    // dismisProgres need this switcher to have at least two children.
    target.viewswitcher = Utils.findRequiredViewAsType(source, R.id.viewSwitcher, "field 'viewswitcher'", ViewSwitcher.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.layoutPrivacy = Utils.findRequiredView(source, R.id.layout_privacy, "field 'layoutPrivacy'");
    target.tvLabelPrivacy = Utils.findRequiredViewAsType(source, R.id.label_privacy, "field 'tvLabelPrivacy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTicketFragment target = this.target;
    // Repeating unbind throws, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the old view tree be freed once the fragment's view is
    // destroyed; the fragment must not touch these fields again until it is rebound.
    target.ticketID = null;
    target.date = null;
    target.namaTicket = null;
    target.pindahLokasi = null;
    target.namaLokasiAsal = null;
    target.namaLokasiUsulan = null;
    target.pindahKelurahan = null;
    target.namaLokasiAsalPK = null;
    target.namaLokasiUsulanPK = null;
    target.salahKoordinasi = null;
    target.namaSkpdAsal = null;
    target.namaSkpdUsulan = null;
    target.keteranganPembuat = null;
    target.tanggalResponse = null;
    target.tanggapan = null;
    target.statusTiket = null;
    target.viewswitcher = null;
    target.progress = null;
    target.view = null;
    target.layoutPrivacy = null;
    target.tvLabelPrivacy = null;
  }
}
