/*
 * Shows one report's detail by placing a DetailCallcenter112Fragment in the container and giving
 * it the activity's whole extras bundle as arguments. newIntent builds the explicit intent for
 * this class; callers add the extras, including "id".
 */
package com.synovia.crmmobile.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.DetailCallcenter112Fragment;

public class DetailReport112Activity extends AppCompatActivity{

    String idreport_param;

    /**
     * Returns an explicit intent with no extras; the caller must add "id" and any other values the
     * fragment reads, since onCreate uses the extras directly.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, DetailReport112Activity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_report112);

        final Bundle extras = getIntent().getExtras();
        // getExtras is dereferenced without a check, so starting this activity with no extras at
        // all stops here.
        idreport_param = extras.getString("id");

        DetailCallcenter112Fragment detailReport = new DetailCallcenter112Fragment();
        // Passing the same bundle means the fragment reads exactly the keys the launcher supplied.
        detailReport.setArguments(extras);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.fragment_container, detailReport, "fragmentdetail112").commit();


    }
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
