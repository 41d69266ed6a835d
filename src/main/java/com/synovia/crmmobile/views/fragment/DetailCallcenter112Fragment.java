/*
 * Shows one 112 report in detail: its category, status, location, date, ticket, involved skpd list
 * and a map marker. onCreateView binds the views, sets the toolbar as the action bar, reads the
 * report id from the arguments and adds a status-log child fragment. onActivityCreated then starts
 * the shimmer, asks DetailCc112Presenter for the report and finds the map fragment. updateView
 * fills the views from the response, stores the coordinates and requests the map, and onMapReady
 * places the marker at those coordinates.
 */
package com.synovia.crmmobile.views.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DetailCallcenterResponse;
import com.synovia.crmmobile.presenter.detailcc112.DetailCc112Presenter;
import com.synovia.crmmobile.presenter.detailcc112.DetailCc112PresenterImpl;
import com.synovia.crmmobile.presenter.detailcc112.InvolvedSkpdAdpter;
import com.synovia.crmmobile.presenter.detailcc112.view.DetailCc112View;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import io.supercharge.shimmerlayout.ShimmerLayout;

import retrofit2.Response;

public class DetailCallcenter112Fragment extends Fragment implements DetailCc112View, OnMapReadyCallback {

    public DetailCallcenter112Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _onAttach(context);
    }

    /**
     * Both onAttach overloads end here. The argument is not used; the host activity is stored in
     * context and later used for the drawable lookups in updateView.
     */
    private void _onAttach(Context context) {
        this.context = getActivity();
    }

    @Nullable @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Nullable @BindView(R.id.status)
    TextView status;

    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;

    @BindView(R.id.location)
    TextView location;

    @BindView(R.id.date)
    TextView date;

    @Nullable @BindView(R.id.keterangan)
    TextView keterangan;

    @BindView(R.id.id_ticket)
    TextView id_ticket;

    @Nullable @BindView(R.id.tv_title)
    TextView tv_title;

    @Nullable @BindView(R.id.sub_category)
    TextView sub_category;

    @BindView(R.id.rvLaporan_involved_skpd)
    RecyclerView rvLaporan_involved_skpd;

    @Nullable @BindView(R.id.category_layout)
    Button category_layout;

    @BindView(R.id.detailSwitcher)
    ViewSwitcher detailSwitcher;

    @BindView(R.id.shimmer_text)
    ShimmerLayout shimmerLayout;

    SupportMapFragment mapFragment;

    InvolvedSkpdAdpter adapter_involved_skpd;
    LinearLayoutManager llm_involved_skpd;

    DetailCc112Presenter presenter;

    Fragment fragment_status;

    public Context context;

    SessionHandler sessionHandler;

    private String id;

    /**
     * Written in updateView just before getMapAsync is called and read in onMapReady, so the
     * marker uses the loaded coordinates.
     */
    private double lat, lng;

    FragmentManager childFragMang;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_detail_callcenter112, container, false);
        ButterKnife.bind(this, root);

        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.setSupportActionBar(toolbar);
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appCompatActivity.getSupportActionBar().setTitle(" ");

        sessionHandler = SessionHandler.getInstance(getActivity());

        // The arguments must hold an "id" string, and getArguments() returning null throws here.
        // The id is sent to the presenter and also passed to the status-log fragment.
        id = getArguments().getString("id");
        childFragMang = getChildFragmentManager();

        // Runs after id is read, because the child fragment's bundle copies it.
        init_statuslog_112();

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        shimmerLayout.startShimmerAnimation();

        presenter = new DetailCc112PresenterImpl(this, getActivity().getApplication());
        presenter.getDetailReport(sessionHandler.getToken(), id);

        // Looked up in the child fragment manager under the map id; updateView calls getMapAsync
        // on it.
        mapFragment = (SupportMapFragment) childFragMang.findFragmentById(R.id.map);
    }

    private void init_statuslog_112() {

        Bundle bundle = new Bundle();
        bundle.putString("id", id);

        FragmentTransaction ft;
        FragmentManager fm = getChildFragmentManager();
        // Checking for the tag first prevents a second status fragment from being added when the
        // child manager already holds one.
        fragment_status = fm.findFragmentByTag("FragmentStatus");

        if(fragment_status==null){
            ft = fm.beginTransaction();
            fragment_status = new Statuslogcc112Fragment();
            fragment_status.setArguments(bundle);
            ft.add(R.id.fragment_container_status, fragment_status, "FragmentStatus");
            ft.commit();

        }
    }

    @SuppressLint({ "SetTextI18n", "UseCompatLoadingForDrawables", "ResourceType" })
    @Override
    public void updateView(final Response<DetailCallcenterResponse> response) {

        category_layout.setText(response.body().getCategory());
        // The category is matched case-insensitively: "Emergency" or "EMERGENCY" gets the red
        // background, and any other category gets orange. A null category throws here.
        if(response.body().getCategory().toLowerCase().equals("emergency")) {
            category_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.button_red));
        } else {
            category_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.button_orange));
        }

        llm_involved_skpd = new LinearLayoutManager(getActivity());
        // A new adapter and layout manager are created on each response, using the response's skpd
        // list.
        adapter_involved_skpd = new InvolvedSkpdAdpter(response.body().getSkpd());

        rvLaporan_involved_skpd.setHasFixedSize(true);
        rvLaporan_involved_skpd.setAdapter(adapter_involved_skpd);
        rvLaporan_involved_skpd.setLayoutManager(llm_involved_skpd);

        lat = response.body().getLatitude();
        lng = response.body().getLongitude();

        location.setText(response.body().getLocationTypo());
        tv_title.setText(response.body().getSubcategory());
        sub_category.setText(response.body().getSubcategory());
        status.setText(response.body().getStatus() + "-" + response.body().getSubstatus());
        // loadStatus112Image receives the status and the status TextView while the text still
        // reads status-substatus.
        FuncUtil.loadStatus112Image(context, layoutStatus, response.body().getStatus(), status, null);
        // The text is then reset to the status alone and extended with " - " and the substatus
        // only when the substatus is non-empty. For example, A and B gives "A - B", while A with
        // an empty or null substatus gives "A".
        status.setText(response.body().getStatus());

        if (!TextUtils.isEmpty(response.body().getSubstatus())) {
            status.setText(response.body().getStatus() + " - " + response.body().getSubstatus());
        }


        date.setText(response.body().getDate());

        id_ticket.setText(response.body().getTicket());

        keterangan.setText(response.body().getLocation());

        // The map is requested only after lat and lng are set above, so onMapReady marks this
        // report's point.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void showProgres() {
        // Child 1 is shown while loading and child 0 once loading ends, so the ViewSwitcher's
        // children in the layout must be in that order.
        detailSwitcher.setDisplayedChild(1);
    }

    @Override
    public void dismisProgres() {
        detailSwitcher.setDisplayedChild(0);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        LatLng reportLatLng=new LatLng(lat,lng);
        googleMap.addMarker(new MarkerOptions()
                .position(reportLatLng)
                .title("Lokasi"));
        // Centers the camera on the marker at zoom level 14.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(reportLatLng,14));
    }

}
