/*
 * Reads report id, source, the userbiro flag, coordinates, updated_at and trace_no from the
 * launching intent and titles the toolbar with the trace number. It logs a feature-view analytics
 * event, then repackages the seven values into a new Bundle for a ListTicketCategoriesFragment in
 * fragment_container. The fragment is added only when none is tagged "myFragmentTag", and Up
 * navigation finishes the activity.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.views.fragment.ListTicketCategoriesFragment;

public class ListTicketCatActivity extends AppCompatActivity {

    Fragment fragment;
    String idreport_param,sumber_param;
    Toolbar appbar;
    double latitude,longitude;
    private Analytics analytics;
    private boolean userbiro;
    private String updated_at,trace_no;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_ticket_cat);

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        // Extras are required: a null bundle makes the next getString throw. Missing keys give
        // null strings, false for userbiro and 0.0 for the coordinates.
        Bundle extra = getIntent().getExtras();

        idreport_param = extra.getString("id_report");
        sumber_param = extra.getString("sumber");
        userbiro= extra.getBoolean("userbiro");
        latitude=extra.getDouble("latitude");
        longitude=extra.getDouble("longitude");
        updated_at=extra.getString("updated_at");
        trace_no=extra.getString("trace_no");


        //untuk membuat appbar
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // With no trace_no extra, string concatenation yields the title "Lapor Masalah #null".
        getSupportActionBar().setTitle("Lapor Masalah #"+trace_no);


        analytics = Analytics.newInstance(ListTicketCatActivity.this);
        // This runs on every onCreate, so each recreation, such as after a rotation, logs another
        // view.
        analytics.trackShowFeature(R.string.analytics_feature_listtiket);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag("myFragmentTag");

        // The bundle is built on every onCreate but attached only on the first-launch path below.
        // A restored fragment keeps the arguments it was originally given.
        Bundle bundle = new Bundle();
        bundle.putString("id_report", idreport_param);
        bundle.putString("sumber",sumber_param);
        bundle.putDouble("latitude",latitude);
        bundle.putDouble("longitude",longitude);
        bundle.putBoolean("userbiro",userbiro);
        bundle.putString("updated_at",updated_at);
        bundle.putString("trace_no",trace_no);

        if (fragment == null) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new ListTicketCategoriesFragment();
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_container, fragment, "myFragmentTag");
            fragmentTransaction.commit();

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
