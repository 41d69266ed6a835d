/*
 * Shows a tabbed report screen: three ReportFragment pages are built from the same "sumber" extra,
 * each with a different second argument (monitoring, process or complete). The pages sit in a
 * ViewPager, and the tab strip is filled from its adapter. The "action" extra only chooses which
 * page opens first, and the up arrow closes the screen.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.views.fragment.ReportFragment;

public class ReportActivity extends AppCompatActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    private CommonFragmentAdapter adapter;
    Toolbar appbar;
    String sumber;
    int action = 0;

    @BindView(R.id.tab_layout_report)
    TabLayout tabLayoutReport;

    @BindView(R.id.bt_report_map)
    ImageView btnReportMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        // Fills the @BindView fields from this activity's own view tree; it has to follow
        // setContentView, or the required views are not there to find.
        ButterKnife.bind(this, ReportActivity.this);

        Bundle bundle = getIntent().getExtras();
        sumber = bundle.getString("sumber");

        // getInt returns 0 when the key is absent, so a missing "action" falls through to the
        // first page; any exception is only logged, and action keeps 0.
        try {
            action = bundle.getInt("action");
        }catch (Exception e){
            Log.e("Error", e.getMessage());
        }

        //toolbar
        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Laporan ");

        // Page index follows addFragment order: 0 is monitoring, 1 is process and 2 is complete.
        // The index chosen below relies on that order.
        adapter = new CommonFragmentAdapter(getSupportFragmentManager(), ReportActivity.this);
        adapter.addFragment(ReportFragment.newInstance(sumber, "monitoring"), getString(R.string.tab_monitoring));
        adapter.addFragment(ReportFragment.newInstance(sumber, "process"), getString(R.string.tab_process));
        adapter.addFragment(ReportFragment.newInstance(sumber, "complete"), getString(R.string.tab_complete));
        pager.setAdapter(adapter);

        // Codes 3, 4 and 5 open the process page and 6 opens the complete page; for example,
        // action 6 selects index 2. Any other value, including 0, opens monitoring.
        if(action != 0 && action ==  3){
            pager.setCurrentItem(1);
        }else if(action != 0 && action ==  4){
            pager.setCurrentItem(1);
        }else if(action != 0 && action ==  5){
            pager.setCurrentItem(1);
        }else if(action != 0 && action ==  6){
            pager.setCurrentItem(2);
        }else{
            pager.setCurrentItem(0);
        }

        // Runs after the adapter is set so the tab strip can read the pages and their titles, and
        // it starts on the page selected above.
        tabLayoutReport.setupWithViewPager(pager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
