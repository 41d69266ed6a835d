/*
 * Shows the profile fragment under a toolbar with a back arrow, and the up arrow finishes the
 * activity.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.ProfilFragment;

/**
 * class activity profile
 */

public class ProfilActivity extends AppCompatActivity {
    /**
     * Holds the profile fragment, either the one found by its tag or a newly added one.
     */
    Fragment fragment;
    Toolbar appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profil);

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Profil");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation, such as on rotation, the fragment manager has already restored the
        // fragment under this tag, so it is found here and not added a second time. Only on first
        // creation is a new ProfilFragment added.
        fragment = fragmentManager.findFragmentByTag("fragmentProfil");

        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragment = new ProfilFragment();
            fragmentTransaction.add(R.id.fragment_profile, fragment, "fragmentProfil");
            fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
