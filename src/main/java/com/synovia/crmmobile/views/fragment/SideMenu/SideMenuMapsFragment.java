/*
 * Builds the report map in two stages. onCreateView resets the loading switcher and the report
 * card, shows the optional info banner, creates the presenter and asks for the map asynchronously.
 * onMapReady then creates the cluster manager and only after that requests the reports, so the
 * presenter's updateDataList and clearDataList calls find the manager ready. Each report becomes a
 * cluster item whose icon is chosen from its status when it is added. A tapped item fills the
 * bottom card and points its detail button at that report.
 */
package com.synovia.crmmobile.views.fragment.SideMenu;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.MapDataResponse;
import com.synovia.crmmobile.model.MyItem;
import com.synovia.crmmobile.presenter.mapreport.MapReportPresenter;
import com.synovia.crmmobile.presenter.mapreport.MapReportPresenterImpl;
import com.synovia.crmmobile.presenter.mapreport.view.MapReportView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReportActivity;

import java.util.List;

/**
 * Map of location-based reports as clustered markers coloured by status. Tapping a marker opens a
 * card with the report; the card opens the report's detail. An optional "state" argument
 * (monitoring, process, complete) limits the reports shown; without it all are shown.
 */
public class SideMenuMapsFragment extends Fragment implements MapReportView, OnMapReadyCallback,
        ClusterManager.OnClusterItemClickListener<MyItem> {

    /**
     * Jakarta, the same default position MainDrawerActivity falls back to.
     */
    private static final LatLng DEFAULT_POSITION = new LatLng(-6.21462, 106.84513);

    /**
     * Views of the loading switcher, the report card and the info banner, used by the card in
     * onClusterItemClick and by the presenter callbacks.
     */
    ViewSwitcher viewSwitcher;
    View layoutReport;
    ImageView reportImage;
    TextView reportId;
    TextView reportDate;
    TextView reportStatus;
    View view_can_process;
    View bgReportStatus;
    View reportDetail;
    TextView messageInfo;
    View layoutInfoMap;
    View btCloseInfo;
    View layoutPrivacyList;
    View overlayImage;

    MapReportPresenter presenter;
    SessionHandler sessionHandler;
    /**
     * Null until onMapReady; every method that uses it is reached only after the map is ready,
     * because the request is sent from there.
     */
    ClusterManager<MyItem> clusterManager;

    /**
     * The fragment framework needs a public no-argument constructor so it can re-create the
     * fragment.
     */
    public SideMenuMapsFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu_maps, container, false);
        ButterKnife.bind(this, view);

        // The drawer re-adds the same instance, so every view state is set again here.
        viewSwitcher.setDisplayedChild(0);
        // Starts on child 0, the loading child per showProgress, with no card shown until a marker
        // is tapped.
        layoutReport.setVisibility(View.GONE);

        String info = new FirebaseConfig().fetchInfoReportMapFromXML(getActivity());
        // TextUtils.isEmpty also covers null, so a missing remote message hides the banner.
        if (TextUtils.isEmpty(info)) {
            layoutInfoMap.setVisibility(View.GONE);
        } else {
            messageInfo.setText(info);
            layoutInfoMap.setVisibility(View.VISIBLE);
        }

        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new MapReportPresenterImpl(this, getActivity());

        // The map fragment is declared in this layout, so it lives in the child manager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called once the map can be used; the data request waits until then.
        mapFragment.getMapAsync(this);

        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Zoom 11 frames the city around the default position before any data arrives.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_POSITION, 11));

        clusterManager = new ClusterManager<>(getActivity(), googleMap);
        clusterManager.setRenderer(new ReportRenderer(getActivity(), googleMap, clusterManager));
        clusterManager.setOnClusterItemClickListener(this);
        // The cluster manager receives camera-idle events so it can re-cluster after pans and
        // zooms, and marker clicks so it can route item clicks to onClusterItemClick.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);

        // The presenter's parameters carry the source, the status and the token, in that order.
        presenter.getMapDataReport("qlue", mapStatus(), sessionHandler.getToken());
    }

    /**
     * Maps the report list state passed by MapStateActivity to the map endpoint's status.
     */
    private String mapStatus() {
        // Example: "monitoring" maps to "open", while "process" and "complete" pass through
        // unchanged; no arguments, no "state" key or any other value gives "all".
        String state = getArguments() == null ? null : getArguments().getString("state");
        if ("monitoring".equals(state)) {
            return "open";
        } else if ("process".equals(state)) {
            return "process";
        } else if ("complete".equals(state)) {
            return "complete";
        }
        return "all";
    }

    @Override
    public void updateDataList(List<MapDataResponse> list) {
        // The previous items are dropped so a new response replaces the markers instead of adding
        // to them.
        clusterManager.clearItems();
        for (MapDataResponse data : list) {
            // The status id is kept as the item's status, so the card can name and colour it.
            clusterManager.addItem(new MyItem(data.getLatitude(), data.getLongitude(),
                    data.getTraceNo(), data.getIdReportSource(), data.getDate(),
                    markerIcon(data.getIdMasterStatus()), String.valueOf(data.getIdMasterStatus()),
                    data.getMedia(), data.getMediaFormat(), data.getIsPrivate()));
        }
        // Items added to the manager are not drawn until cluster() runs.
        clusterManager.cluster();
    }

    /**
     * Same colours as MapMarkerReportActivity: 2 red, 3 orange, 4 blue, 5 purple, 6 green; any
     * other status gets the default pin.
     */
    private BitmapDescriptor markerIcon(int idMasterStatus) {
        // Example: status 4 loads the blue pin, and status 1 or 7 returns the default marker at
        // once without drawing anything. A chosen drawable is painted onto a bitmap of its
        // intrinsic size, because the marker icon is built from a bitmap.
        int drawableId;
        switch (idMasterStatus) {
            case 2:
                drawableId = R.drawable.ic_place_red_24dp;
                break;
            case 3:
                drawableId = R.drawable.ic_place_orange_24dp;
                break;
            case 4:
                drawableId = R.drawable.ic_place_blue_24dp;
                break;
            case 5:
                drawableId = R.drawable.ic_place_purple_24dp;
                break;
            case 6:
                drawableId = R.drawable.ic_place_green_24dp;
                break;
            default:
                return BitmapDescriptorFactory.defaultMarker();
        }
        Drawable drawable = ContextCompat.getDrawable(getActivity(), drawableId);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        Context context = getActivity();
        // The status was stored as String.valueOf of an int, so this parse gets the same number
        // back.
        int idMasterStatus = Integer.parseInt(item.getStatus());

        reportId.setText(item.getTitle());
        reportDate.setText(item.getDate());
        reportStatus.setText(FuncUtil.setNameStatusById(idMasterStatus));
        FuncUtil.loadBgStatus(context, bgReportStatus, idMasterStatus);
        // Statuses outside 2 to 6 leave the text colour as the last tapped item set it.
        if (idMasterStatus == 2) {
            reportStatus.setTextColor(ContextCompat.getColor(context, R.color.wait));
        } else if (idMasterStatus == 3) {
            reportStatus.setTextColor(ContextCompat.getColor(context, R.color.process));
        } else if (idMasterStatus == 4) {
            reportStatus.setTextColor(ContextCompat.getColor(context, R.color.dispatch));
        } else if (idMasterStatus == 5) {
            reportStatus.setTextColor(ContextCompat.getColor(context, R.color.coordination));
        } else if (idMasterStatus == 6) {
            reportStatus.setTextColor(ContextCompat.getColor(context, R.color.complete));
        }
        // A map item carries no owner, so the "can process" marker is never shown here.
        view_can_process.setVisibility(View.GONE);

        if ("video".equals(item.getMediaFormat())) {
            reportImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            FuncUtil.loadImageDrawableVideo(context, reportImage);
        } else {
            reportImage.setScaleType(ImageView.ScaleType.FIT_XY);
            FuncUtil.loadImageUrl(item.getMedia(), context, reportImage);
        }

        // Private reports show the privacy label and an overlay over the image; public ones hide
        // both, since the views are reused across taps.
        if (item.getIsPrivate()) {
            layoutPrivacyList.setVisibility(View.VISIBLE);
            overlayImage.setVisibility(View.VISIBLE);
        } else {
            layoutPrivacyList.setVisibility(View.GONE);
            overlayImage.setVisibility(View.GONE);
        }

        // Same extras as a report list row opening the detail.
        reportDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), DetailReportActivity.class);
                intent.putExtra("id", item.getId());
                intent.putExtra("trace_no", item.getTitle());
                intent.putExtra("sumber", "location-based");
                startActivity(intent);
            }
        });

        layoutReport.setVisibility(View.VISIBLE);
        // Returning true marks the click as handled, so the map's default marker behaviour does
        // not run.
        return true;
    }

    /**
     * Hides the info banner until the view is created again.
     */
    void btCloseInfo() {
        layoutInfoMap.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        // Child 0 is the loading view and child 1 the map.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void dismissProgress() {
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void clearDataList() {
        // Re-clustering after the clear removes the markers that are already drawn.
        clusterManager.clearItems();
        clusterManager.cluster();
    }

    @Override
    public void showSnackBar(String message) {
        // The switcher is the view that anchors the snackbar here.
        FuncUtil.showSnackbarError(getActivity(), viewSwitcher, message);
    }

    @Override
    public void showNothingData() {
        // An empty result is shown as a short toast, not a label over the map.
        Toast.makeText(getActivity(), "Tidak ada laporan", Toast.LENGTH_SHORT).show();
    }

    /**
     * Left empty because the toast goes away by itself.
     */
    @Override
    public void hideNothingData() {

    }

    /**
     * Draws each report with the status icon it was given.
     */
    private static class ReportRenderer extends DefaultClusterRenderer<MyItem> {

        /**
         * Draws items with the item icons instead of the library's default markers.
         */
        ReportRenderer(Context context, GoogleMap map, ClusterManager<MyItem> clusterManager) {
            super(context, map, clusterManager);
        }

        @Override
        protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
            // Uses the icon that markerIcon chose in updateDataList, applied before each marker is
            // added to the map.
            markerOptions.icon(item.getDrawable());
        }
    }
}
