/*
 * Connects FormTicketActivity's nineteen view fields to views in a layout and attaches two click
 * handlers: the estimate-date field calls onClickEtTglEstimasi, and the submit button calls
 * btSubmitTicket. Both handlers go through DebouncingOnClickListener, so taps in quick succession
 * are dropped until it re-enables itself. unbind reverses all of this: it nulls every field and
 * removes both listeners through the two stored views.
 */
package com.synovia.crmmobile.views.activity.tiket;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.synovia.crmmobile.R;

public class FormTicketActivity_ViewBinding implements Unbinder {
  private FormTicketActivity target;

  /**
   * Kept so unbind can detach the click listener, because the matching activity field is nulled
   * before that happens.
   */
  private View etTglEstimasiView;

  private View btSubmitTicketView;

  @UiThread
  public FormTicketActivity_ViewBinding(FormTicketActivity target) {
    // Without an explicit source, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FormTicketActivity_ViewBinding(final FormTicketActivity target, View source) {
    this.target = target;

    View view;
    target.ticketName = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticketName'", TextView.class);
    target.etIdSkpd = Utils.findRequiredViewAsType(source, R.id.et_id_rekomendasi_skpd, "field 'etIdSkpd'", EditText.class);
    target.etSkpd = Utils.findRequiredViewAsType(source, R.id.et_rekomendasi_skpd, "field 'etSkpd'", EditText.class);
    target.etLokasi = Utils.findRequiredViewAsType(source, R.id.et_rekomendasi_lokasi, "field 'etLokasi'", EditText.class);
    target.etLokasiKelurahan = Utils.findRequiredViewAsType(source, R.id.et_rekomendasi_lokasi_kelurahan, "field 'etLokasiKelurahan'", EditText.class);
    target.etKota = Utils.findRequiredViewAsType(source, R.id.et_kota, "field 'etKota'", EditText.class);
    target.etKecamatan = Utils.findRequiredViewAsType(source, R.id.et_kecamatan, "field 'etKecamatan'", EditText.class);
    target.etKelurahan = Utils.findRequiredViewAsType(source, R.id.et_kelurahan, "field 'etKelurahan'", EditText.class);
    target.tvDeskripsi = Utils.findRequiredViewAsType(source, R.id.tv_deskripsi, "field 'tvDeskripsi'", TextView.class);
    target.etDeskripsi = Utils.findRequiredViewAsType(source, R.id.et_deskripsi, "field 'etDeskripsi'", EditText.class);
    // The view is fetched once with findRequiredView. castView then checks that it is an EditText
    // before storing it, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.et_tgl_estimasi, "field 'etTglEstimasi' and method 'onClickEtTglEstimasi'");
    target.etTglEstimasi = Utils.castView(view, R.id.et_tgl_estimasi, "field 'etTglEstimasi'", EditText.class);
    etTglEstimasiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEtTglEstimasi();
      }
    });
    target.etTotalHariPengerjaan = Utils.findRequiredViewAsType(source, R.id.et_totalhari_pengerjaan, "field 'etTotalHariPengerjaan'", EditText.class);
    target.etAlasan = Utils.findRequiredViewAsType(source, R.id.et_alasan, "field 'etAlasan'", EditText.class);
    // These five are stored as plain View, so no type check is made; any view with the id is
    // accepted.
    target.salahKoordinasi = Utils.findRequiredView(source, R.id.salah_koordinasi, "field 'salahKoordinasi'");
    target.pindahLokasi = Utils.findRequiredView(source, R.id.pindah_lokasi, "field 'pindahLokasi'");
    target.pindahKelurahan = Utils.findRequiredView(source, R.id.pindah_kelurahan, "field 'pindahKelurahan'");
    target.pindahLokasiAfter = Utils.findRequiredView(source, R.id.pindah_lokasi_after, "field 'pindahLokasiAfter'");
    target.ews = Utils.findRequiredView(source, R.id.ews, "field 'ews'");
    view = Utils.findRequiredView(source, R.id.bt_submit_ticket, "field 'btSubmitTicket' and method 'btSubmitTicket'");
    target.btSubmitTicket = Utils.castView(view, R.id.bt_submit_ticket, "field 'btSubmitTicket'", Button.class);
    btSubmitTicketView = view;
    // Repeated taps in quick succession call btSubmitTicket once, because
    // DebouncingOnClickListener ignores clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btSubmitTicket();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FormTicketActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketName = null;
    target.etIdSkpd = null;
    target.etSkpd = null;
    target.etLokasi = null;
    target.etLokasiKelurahan = null;
    target.etKota = null;
    target.etKecamatan = null;
    target.etKelurahan = null;
    target.tvDeskripsi = null;
    target.etDeskripsi = null;
    target.etTglEstimasi = null;
    target.etTotalHariPengerjaan = null;
    target.etAlasan = null;
    target.salahKoordinasi = null;
    target.pindahLokasi = null;
    target.pindahKelurahan = null;
    target.pindahLokasiAfter = null;
    target.ews = null;
    target.btSubmitTicket = null;

    // Listeners are removed through the views saved in the constructor, since the fields are
    // already null. Left attached, they would keep calling into the released activity.
    etTglEstimasiView.setOnClickListener(null);
    etTglEstimasiView = null;
    btSubmitTicketView.setOnClickListener(null);
    btSubmitTicketView = null;
  }
}
