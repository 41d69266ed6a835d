/*
 * Sets up a toolbar with a back arrow and the title "Status Log". It then shows a
 * Statuslogcc112Fragment in fragment_statuslog, with the intent's extras as its arguments; the
 * "id" extra is also kept in idreport_param.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.Statuslogcc112Fragment;

public class ListStatuslog112Activity extends AppCompatActivity {

    Toolbar appbar;
    String idreport_param;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_statuslog112);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Extras are required here: with none, bundle is null and getString throws.
        idreport_param = bundle.getString("id");


        appbar = findViewById(R.id.toolbar);
        // The getSupportActionBar calls below act on this toolbar, so it has to be registered
        // first.
        setSupportActionBar(appbar);

        //untuk membuat appbar
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Status Log");

        Statuslogcc112Fragment statuslogfragment = new Statuslogcc112Fragment();
        statuslogfragment.setArguments(bundle);
        // replace runs on every onCreate, so after recreation the fragment restored under
        // "fragmentstatuslog" is swapped for a new one built from the current extras.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_statuslog, statuslogfragment, "fragmentstatuslog").commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
