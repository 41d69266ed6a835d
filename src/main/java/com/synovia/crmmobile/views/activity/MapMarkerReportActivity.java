/*
 * Shows one report's location on a Google map with a single marker whose color depends on the
 * report's status. onCreate reads the report id, coordinates and status from the launching
 * intent's extras into fields, sets the toolbar title, and asks the map fragment for its map.
 * onMapReady later uses those fields to place the marker and move the camera. The view switcher
 * shows its first child until the map is ready and its second child afterwards.
 */
package com.synovia.crmmobile.views.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.synovia.crmmobile.R;

import java.util.Calendar;

public class MapMarkerReportActivity  extends AppCompatActivity implements OnMapReadyCallback {
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;

    private Toolbar appbar;
    private boolean successLoadMap;
    private Bundle bundle;

    private String report_id;
    private int report_status_id;
    private double report_latitude;
    private double report_longitude;

    private int timeOfDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_marker_report);
        ButterKnife.bind(this, MapMarkerReportActivity.this);

        viewSwitcher.setDisplayedChild(0);

        // getExtras returns null when the intent carries no extras, so the launching code must
        // supply them. A missing double or int key reads as 0: with no "latitude" or "longitude"
        // the marker sits at 0,0, and with no "report_status_id" no colored icon is chosen.
        bundle = getIntent().getExtras();
        report_id = bundle.getString("report_id");
        report_latitude = bundle.getDouble("latitude");
        report_longitude = bundle.getDouble("longitude");
        report_status_id = bundle.getInt("report_status_id");
        timeOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lokasi Laporan #" +report_id);

        // The cast needs the R.id.map view in this layout to be a SupportMapFragment. getMapAsync
        // calls onMapReady later on the main thread, after the fields above are set.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Switching here rather than in onCreate keeps the first child on screen until the map can
        // be drawn.
        viewSwitcher.setDisplayedChild(1);

        LatLng mpLatLng = new LatLng(report_latitude,report_longitude);
        BitmapDescriptor bitmap = null;
        // Only statuses 2 to 6 pick an icon. For any other value, such as 1 or 7, bitmap stays
        // null and is passed to icon() as null.
        switch (report_status_id){
            case 2 :
                Drawable redDrawable = getResources().getDrawable(R.drawable.ic_place_red_24dp);
                bitmap = getMarkerIconFromDrawable(redDrawable);
                break;
            case 3 :
                Drawable orangeDrawable = getResources().getDrawable(R.drawable.ic_place_orange_24dp);
                bitmap = getMarkerIconFromDrawable(orangeDrawable);
                break;
            case 4 :
                Drawable blueDrawable = getResources().getDrawable(R.drawable.ic_place_blue_24dp);
                bitmap = getMarkerIconFromDrawable(blueDrawable);
                break;
            case 5 :
                Drawable purpleDrawable = getResources().getDrawable(R.drawable.ic_place_purple_24dp);
                bitmap = getMarkerIconFromDrawable(purpleDrawable);
                break;
            case 6 :
                Drawable greenDrawable = getResources().getDrawable(R.drawable.ic_place_green_24dp);
                bitmap = getMarkerIconFromDrawable(greenDrawable);
                break;
        }

        googleMap.addMarker(new MarkerOptions()
                .position(mpLatLng)
                .title("Lokasi Laporan")
                .icon(bitmap));

        // animateCamera moves smoothly from the current view to center on the marker at zoom level
        // 15.
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(
                new CameraPosition.Builder().target(mpLatLng)
                        .zoom(15).build()));

    }
    /**
     * Draws the drawable into a new ARGB_8888 bitmap of the drawable's intrinsic size and wraps
     * it, because a marker icon needs a bitmap, not a drawable. For an icon whose intrinsic size
     * is 72 by 72 pixels, the bitmap is 72 by 72. The drawable must report a positive intrinsic
     * width and height, or createBitmap throws.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888
        );
        canvas.setBitmap(bitmap);
        // A drawable's bounds start empty, so without this call it would draw nothing and the
        // bitmap would stay transparent. Matching the bounds to the bitmap makes the icon fill it
        // exactly.
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
