/*
 * Hosts a map fragment under a toolbar with a back arrow, and hands the fragment the same extras
 * bundle the activity was started with.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuMapsFragment;

public class MapStateActivity extends AppCompatActivity {
    String state;

    Toolbar appbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_state);

        // Extras must be present, since getString is called on the bundle directly. "state" is
        // read here, and the whole bundle goes on to the fragment below.
        Bundle bundle = getIntent().getExtras();
        state = bundle.getString("state");

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Peta Lokasi Laporan");

        SideMenuMapsFragment fragmentMap = new SideMenuMapsFragment();
        fragmentMap.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // replace runs on every onCreate, including recreation, so any fragment already in
        // R.id.fragment_map is swapped for a new one built from the same extras.
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_map, fragmentMap,"fragmentmap")
                .commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
