/*
 * Shows the details of one ticket and its related report. onCreateView binds the views, hides the
 * three issue-specific panels, then asks a DetailHistoryTicketPresenter to load the ticket for the
 * id and source passed in the fragment arguments. While loading, the presenter switches a
 * ViewSwitcher between its first child, the loading state, and its second, the content. The
 * Retrofit response then reaches updateView, which fills the text fields, shows the privacy notice
 * for private reports and reveals the panel matching the ticket's issue id. init_view must run
 * before any response arrives, since view_by_id only turns panels on.
 */
package com.synovia.crmmobile.views.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DetailTicketResponse;
import com.synovia.crmmobile.presenter.detailhistoryticket.DetailHistoryTicketPresenter;
import com.synovia.crmmobile.presenter.detailhistoryticket.DetailHistoryTicketPresenterImpl;
import com.synovia.crmmobile.presenter.detailhistoryticket.view.DetailHistoryTicketView;
import com.synovia.crmmobile.utils.SessionHandler;

import retrofit2.Response;

public class DetailTicketFragment extends Fragment implements DetailHistoryTicketView{
    @BindView(R.id.ticket)
    TextView ticketID;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.nama_ticket)
    TextView namaTicket;
    /**
     * pindahLokasi, pindahKelurahan and salahKoordinasi are plain View containers whose visibility
     * alone is toggled to pick the panel for the issue type.
     */
    @BindView(R.id.pindah_lokasi)
    View pindahLokasi;
    @BindView(R.id.nama_lokasi_asal)
    TextView namaLokasiAsal;
    @BindView(R.id.nama_lokasi_usulan)
    TextView namaLokasiUsulan;
    @BindView(R.id.pindah_kelurahan)
    View pindahKelurahan;
    @BindView(R.id.nama_lokasi_asal_pk)
    TextView namaLokasiAsalPK;
    @BindView(R.id.nama_lokasi_usulan_pk)
    TextView namaLokasiUsulanPK;
    @BindView(R.id.salah_koordinasi)
    View salahKoordinasi;
    @BindView(R.id.nama_skpd_asal)
    TextView namaSkpdAsal;
    @BindView(R.id.nama_skpd_usulan)
    TextView namaSkpdUsulan;
    @BindView(R.id.keterangan_pembuat)
    TextView keteranganPembuat;
    @BindView(R.id.tanggal_response)
    TextView tanggalResponse;
    @BindView(R.id.tanggapan)
    TextView tanggapan;
    @BindView(R.id.status_tiket)
    TextView statusTiket;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewswitcher;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.view)
    View view;
    /**
     * Created in onCreateView with this fragment as its view, so its callbacks arrive in the
     * methods below.
     */
    DetailHistoryTicketPresenter presenter;
    SessionHandler sessionHandler;
    @BindView(R.id.layout_privacy)
    View layoutPrivacy;
    @BindView(R.id.label_privacy)
    TextView tvLabelPrivacy;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_ticket, container, false);
        ButterKnife.bind(this, view);

        // Requires an arguments Bundle holding "id" and "sumber"; both are read before the views
        // are prepared.
        String id = getArguments().getString("id");
        String sumber = getArguments().getString("sumber");
        // Panels are hidden before the request so view_by_id starts from all hidden and only the
        // matching one becomes visible.
        init_view();

        sessionHandler = SessionHandler.getInstance(getActivity());

        presenter = new DetailHistoryTicketPresenterImpl(this, getActivity());
        presenter.getDetailReport(sessionHandler.getToken(), sumber, id);

        String privacyLabel = getString(R.string.label_privacy_detail);
        // The privacy label resource is parsed as HTML so its markup is rendered rather than shown
        // literally.
        tvLabelPrivacy.setText(Html.fromHtml(privacyLabel));
        return view;
    }


    @Override
    public void showProgres() {
        // Child index 0 is the loading state; the order of the switcher's children in the layout
        // decides which index is which.
        viewswitcher.setDisplayedChild(0);

    }

    @Override
    public void dismisProgres() {
        // Index 1 is the loaded content.
        viewswitcher.setDisplayedChild(1);

    }

    @Override
    public void updateView(Response<DetailTicketResponse> response) {
        // Both branches set the visibility, so the privacy layout always reflects the current
        // report rather than a previous state.
        if (response.body().getData().getReport().getIsPrivate())
        {
            layoutPrivacy.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutPrivacy.setVisibility(View.GONE);
        }
        ticketID.setText(response.body().getData().getTicket().getTicket());
        date.setText(response.body().getData().getTicket().getTimestamp());

        namaTicket.setText(response.body().getData().getTicket().getIssue());

        int idIssue = response.body().getData().getTicket().getIdIssue();

        // The issue id picks the panel; for example 10 reveals pindahKelurahan, while 1 and 9 both
        // reveal salahKoordinasi.
        view_by_id(idIssue);

        // The text views of all three panels are filled whatever the issue id is, so hidden panels
        // still hold data.
        namaLokasiAsal.setText(response.body().getData().getReport().getNamaKelurahan());
        namaLokasiUsulan.setText(response.body().getData().getTicket().getNamaKelurahan());

        namaLokasiAsalPK.setText(response.body().getData().getReport().getSkpdName());
        namaLokasiUsulanPK.setText(response.body().getData().getTicket().getNamaKelurahan());

        namaSkpdAsal.setText(response.body().getData().getTicket().getNamaSkpdAwal());
        namaSkpdUsulan.setText(response.body().getData().getTicket().getNamaSkpdUsulan());

        keteranganPembuat.setText(response.body().getData().getTicket().getContent());
        tanggalResponse.setText(response.body().getData().getTicket().getHandledAt());
        tanggapan.setText(response.body().getData().getTicket().getApprovalNotes());
        statusTiket.setText(response.body().getData().getTicket().getStatus());
    }
    /**
     * Resets the three issue panels to GONE; it runs once in onCreateView before the request is
     * sent.
     */
    private void init_view(){
        salahKoordinasi.setVisibility(View.GONE);
        pindahLokasi.setVisibility(View.GONE);
        pindahKelurahan.setVisibility(View.GONE);
    }
    /**
     * Maps an issue id to the one panel to show: 1 and 9 show salahKoordinasi, 2 shows
     * pindahLokasi and 10 shows pindahKelurahan; any other id leaves all three hidden as init_view
     * set them.
     */
    private void view_by_id(int idIssue){
        switch (idIssue){
            case 1:
                salahKoordinasi.setVisibility(View.VISIBLE);
                break;
            case 2:
                pindahLokasi.setVisibility(View.VISIBLE);
                break;
            case 9:
                salahKoordinasi.setVisibility(View.VISIBLE);
                break;
            case 10:
                pindahKelurahan.setVisibility(View.VISIBLE);
                break;

        }
    }


}
