/*
 * Shows the detail of one ticket: it reads id, sumber and ticket_id from the launching intent's
 * extras, sets up the toolbar with a back arrow and a title built from ticket_id, and places a
 * DetailTicketFragment that receives the same extras as its arguments.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.DetailTicketFragment;

public class DetailTicketHistoryActivity extends AppCompatActivity {
    Toolbar appbar;
    String idreport_param;

    String sumber;
    String ticket_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_ticket_history);

        // The extras are used without a null check, so the activity must be started with a bundle.
        final Bundle extras = getIntent().getExtras();
        idreport_param = extras.getString("id");
        sumber = extras.getString("sumber");
        ticket_id = extras.getString("ticket_id");
        appbar = findViewById(R.id.toolbar);
        // The toolbar must be installed as the action bar before the getSupportActionBar calls
        // below, which configure it.
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // With ticket_id "42" the title becomes "Detail Tiket #42"; if the key is absent, string
        // concatenation yields "Detail Tiket #null".
        getSupportActionBar().setTitle("Detail Tiket #"+ticket_id);

        DetailTicketFragment detailTicketFragment = new DetailTicketFragment();
        // The fragment gets the whole bundle, so it sees id, sumber and ticket_id under the same
        // keys.
        detailTicketFragment.setArguments(extras);
        FragmentManager fm = getSupportFragmentManager();
        fm.beginTransaction().replace(R.id.fragment_container, detailTicketFragment, "fragmentdetailticket").commit();
    }
    @Override
    public boolean onSupportNavigateUp() {
        // The back arrow closes this screen.
        finish();
        return true;
    }
}
