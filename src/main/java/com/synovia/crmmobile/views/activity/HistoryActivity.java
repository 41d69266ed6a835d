/*
 * Shows two history lists for one report source in tabs. The source string from the intent extras
 * labels the toolbar and is given to both list fragments, and a ViewPager pages between them.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.views.fragment.ListHistoryCoordinationFragment;
import com.synovia.crmmobile.views.fragment.ListHistoryTicketFragment;

public class HistoryActivity extends AppCompatActivity {

    private CommonFragmentAdapter adapter;
    Toolbar appbar;

    @BindView(R.id.tab_layout_history)
    TabLayout tabLayoutHistory;

    @BindView(R.id.pager)
    ViewPager pager;
    String sumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        ButterKnife.bind(this, this);

        // getExtras() is null when the intent carries no extras, which throws here. A missing
        // "sumber" makes the title read "History null".
        sumber = getIntent().getExtras().getString("sumber");

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("History "+sumber);

        adapter = new CommonFragmentAdapter(getSupportFragmentManager(),  this);
        // Ticket history is added first and coordination second, so the pager pages show them in
        // that order.
        adapter.addFragment(ListHistoryTicketFragment.newInstance(sumber), getString(R.string.tab_history_ticket));
        adapter.addFragment(ListHistoryCoordinationFragment.newInstance(sumber), getString(R.string.tab_history_coordination));

        pager.setAdapter(adapter);
        // Tabs are built from the pager's adapter, so setAdapter must run before this call.
        tabLayoutHistory.setupWithViewPager(pager);
    }

    @Override
    public boolean onSupportNavigateUp(){
        this.finish();
        return true;
    }

}
