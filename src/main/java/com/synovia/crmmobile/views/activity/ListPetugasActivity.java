/*
 * Reads the launching intent's extras and passes the same Bundle unchanged to a
 * ListPetugasFragment placed in fragment_container. The fragment is added only when none is tagged
 * "myFragmentTag", and Up navigation just finishes the activity.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.ListPetugasFragment;

public class ListPetugasActivity extends AppCompatActivity {

    Fragment fragment;
    Toolbar appbar;
    Bundle bundle;
    String sumber;
    double lat,lon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_petugas);
        Intent intent = getIntent();
        // The activity must be started with extras: with none, getExtras returns null and the next
        // line throws NullPointerException.
        bundle = intent.getExtras();
        sumber=bundle.getString("sumber");
        // getDouble returns 0.0 for an absent key, so missing coordinates read as 0,0. The
        // fragment gets these values through the shared bundle, not through the sumber, lat and
        // lon fields.
        lat=bundle.getDouble("latitude");
        lon=bundle.getDouble("longitude");

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag("myFragmentTag");

        if (fragment == null) {

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new ListPetugasFragment();
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_container, fragment, "myFragmentTag");
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true after finish() pops back to whatever launched this activity instead of
        // resolving a declared parent.
        finish();
        return true;
    }
}
