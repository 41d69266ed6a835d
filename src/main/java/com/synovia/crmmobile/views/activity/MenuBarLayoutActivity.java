/*
 * Shows either the FAQ fragment or the About fragment under one action bar, chosen by the "param"
 * extra of the launching intent.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.AboutFragment;
import com.synovia.crmmobile.views.fragment.FaqFragment;

public class MenuBarLayoutActivity extends AppCompatActivity {
    String param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_bar_layout);

        // No toolbar is set here, so the action bar comes from the activity's theme and must exist
        // for these calls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();
        param = bundle.getString("param");

        FaqFragment faqFragment = new FaqFragment();
        AboutFragment aboutFragment = new AboutFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();

        // Matching is exact and case-sensitive. Any other value, such as "FAQ", adds no fragment
        // and leaves the default title. A missing "param" makes param null, and this call then
        // throws.
        if (param.equals("faq")) {
            getSupportActionBar().setTitle("Bantuan");
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, faqFragment,"fragment_faq")
                    .commit();
        } else if (param.equals("about")) {
            getSupportActionBar().setTitle("Tentang");
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, aboutFragment,"fragment_about")
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

}
