/*
 * Lets the user choose a proposed location for a report on a map and returns it to the caller.
 * onCreate reads the starting coordinates and ids from the Intent and requests the map, and
 * onMapReady marks the starting point. Tapping bt_getcenter sends the camera centre with id_report
 * to MapTicketPresenter; the answers are expected through the MapTicketView methods at the bottom.
 * updateView turns a reply into a confirmation dialog. Confirming it finishes the activity with
 * result code 2 and the proposal in the extras.
 */
package com.synovia.crmmobile.views.activity.tiket;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.TicketMapResponse;
import com.synovia.crmmobile.presenter.mapticket.MapTicketPresenter;
import com.synovia.crmmobile.presenter.mapticket.MapTicketPresenterImpl;
import com.synovia.crmmobile.presenter.mapticket.view.MapTicketView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.mobsandgeeks.saripaar.Validator;

import java.math.BigInteger;

import retrofit2.Response;

public class MapPickLocationActivity extends AppCompatActivity implements OnMapReadyCallback, MapTicketView {

    /**
     * These are read once from the launching Intent; only id_report goes into the request.
     */
    private String id_report, id_ticket, code;

    /**
     * One JSON body is reused for every tap. addProperty replaces properties of the same name, so
     * each request carries the latest centre.
     */
    private JsonObject obj;
    /**
     * The start position comes from the Intent. getDouble yields 0.0 for a missing key, which
     * would centre the map at 0,0.
     */
    private double latitude_init;
    private double longitude_init;

    /**
     * Null until onMapReady runs, which is why btGetCenter checks it.
     */
    private GoogleMap map;

    @BindView(R.id.bt_getcenter)
    ImageView btGetCenter;

    LatLng latlng;
    MapTicketPresenter presenter;
    private Validator validator;
    SessionHandler sessionHandler;
    /**
     * This progress Dialog is separate from the confirmation AlertDialog that showDialog builds
     * under the same local name.
     */
    public Dialog dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_pick_location);
        ButterKnife.bind(this, this);
        sessionHandler = SessionHandler.getInstance(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Pilih Lokasi");

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once and onMapReady runs later, after the extras below are read,
        // so latitude_init and longitude_init are set by then.
        mapFragment.getMapAsync(this);

        Bundle extras = getIntent().getExtras();
        id_report = extras.getString("id_report");
        id_ticket = extras.getString("id_ticket");
        code = extras.getString("code");
        latitude_init = extras.getDouble("latitude_init");
        longitude_init = extras.getDouble("longitude_init");


        dialog = new Dialog(this);
        // The title feature has to be removed before the dialog shows any content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        obj = new JsonObject();

        presenter = new MapTicketPresenterImpl(this, this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    @OnClick(R.id.bt_getcenter)
    public void btGetCenter() {

        // Uses the center of the visible region rather than the marker, so the proposal is
        // wherever the camera points. A tap before onMapReady runs has no map to read yet.
        if (map == null) {
            return;
        }
        latlng = map.getProjection().getVisibleRegion().latLngBounds.getCenter();

        obj.addProperty("latitude_proposal", latlng.latitude);
        obj.addProperty("longitude_proposal", latlng.longitude);
        obj.addProperty("id_report", id_report);


        // The session token goes along with the body; results are expected through the
        // MapTicketView callbacks below.
        presenter.getCoordinationCek(sessionHandler.getToken(), obj);
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        //* MAP SETTINGS */
        UiSettings mapSettings;
        mapSettings = map.getUiSettings();
        mapSettings.setZoomControlsEnabled(true);
        mapSettings.setMyLocationButtonEnabled(true);
        mapSettings.setAllGesturesEnabled(true);

        // The starting point is marked once, and the camera opens on it at zoom level 14; panning
        // moves only the camera.
        LatLng center = new LatLng(latitude_init, longitude_init);
        map.addMarker(new MarkerOptions()
                .position(center)
                .title("Posisi Semula"));

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 14));

    }

    /**
     * Builds a non-cancelable confirmation showing the proposed address, kota, kecamatan and
     * kelurahan. OK returns the proposal to the caller; Cancel only closes the dialog, so the user
     * can move the map and tap again.
     */
    private void showDialog(
            final float latitude_proposal,
            final float longitude_proposal,
            final String kodekota, final String kodekecamtan, final String kodekelurahan,
            String kota, String kecamatan, String kelurahan, String address,
            final Boolean is_same_kecamatan
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogLayout = inflater.inflate(R.layout.alertdialog_confirm_map, null);
        builder.setView(dialogLayout);

        TextView tvAlamat = dialogLayout.findViewById(R.id.alamat_proposal);
        TextView tvKota = dialogLayout.findViewById(R.id.kota_proposal);
        TextView tvKecamatan = dialogLayout.findViewById(R.id.kecamatan_proposal);
        TextView tvKelurahan = dialogLayout.findViewById(R.id.kelurahan_proposal);
        Button btOk = dialogLayout.findViewById(R.id.btn_ok);
        Button btCancel = dialogLayout.findViewById(R.id.btn_cancel);


        tvAlamat.setText(address);
        tvKota.setText(kota);
        tvKecamatan.setText(kecamatan);
        tvKelurahan.setText(kelurahan);

        final AlertDialog dialog = builder.create();
        // With both flags off, back presses and taps outside do nothing, and only the two buttons
        // close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent returnIntent = new Intent();
                // Coordinates are stored as float extras, so the caller has to read them with
                // getFloatExtra; the codes arrive as strings.
                returnIntent.putExtra("latitude_proposal", latitude_proposal);
                returnIntent.putExtra("longitude_proposal", longitude_proposal);
                returnIntent.putExtra("kode_kota", kodekota);
                returnIntent.putExtra("kode_kecamatan", kodekecamtan);
                returnIntent.putExtra("kode_kelurahan", kodekelurahan);
                returnIntent.putExtra("nama_kota", kota);
                returnIntent.putExtra("nama_kecamatan", kecamatan);
                returnIntent.putExtra("nama_kelurahan", kelurahan);
                returnIntent.putExtra("address", address);
                returnIntent.putExtra("is_same_kecamatan", is_same_kecamatan);
                // Result code 2, not RESULT_OK, marks a confirmed pick, so the caller has to
                // compare against 2.
                setResult(2,returnIntent);
                finish();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }


    @Override
    public void updateView(Response<TicketMapResponse> data) {
        // Values are narrowed to float; near 100 degrees, one float step is 2^-17, about 0.0000076
        // degrees.
        float latitude_proposal = Float.valueOf(data.body().getDataProposal().getLatitudeProposal());
        float longitude_proposal = Float.valueOf(data.body().getDataProposal().getLongitudeProposal());

        BigInteger kode_kota = data.body().getDataProposal().getKelurahanProposal().getKodeKota();
        BigInteger kode_kecamatan = data.body().getDataProposal().getKelurahanProposal().getKodeKecamatan();
        BigInteger kode_kelurahan = data.body().getDataProposal().getKelurahanProposal().getKodeKelurahan();
        String kota = data.body().getDataProposal().getKelurahanProposal().getNamaKota();
        String kecamatan = data.body().getDataProposal().getKelurahanProposal().getNamaKecamatan();
        String kelurahan = data.body().getDataProposal().getKelurahanProposal().getNamaKelurahan();
        String address = data.body().getDataProposal().getAddress().getAddress();
        Boolean is_same_kecamatan = data.body().getResult().getIsSameKecamatan();

        // String.valueOf on a null BigInteger gives the text "null", so a missing code is passed
        // on as that four-letter string.
        showDialog(
                latitude_proposal,
                longitude_proposal,
                String.valueOf(kode_kota), String.valueOf(kode_kecamatan), String.valueOf(kode_kelurahan),
                kota, kecamatan, kelurahan, address, is_same_kecamatan);

    }

    @Override
    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgres() {
        // The progress Dialog made in onCreate is shown here and hidden in dismisProgres, both
        // through FuncUtil.
        FuncUtil.showLoading(dialog);
    }

    @Override
    public void dismisProgres() {
        FuncUtil.removeLoading(dialog);
    }
}
