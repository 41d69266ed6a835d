/*
 * Fills the dashboard with two fragments, a grade tab fragment in the rank container and a
 * report-status summary in the main container. Each is added in its own transaction and tagged
 * "fragmenttwo" or "fragmentone", the tags under which the fragment manager can look them up.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.grade.views.TabGradeFragment;
import com.synovia.crmmobile.views.fragment.SummaryReportStatusFragment;

public class DashboardActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_dashboard);

    SummaryReportStatusFragment summaryStatusfragment = new SummaryReportStatusFragment();
    TabGradeFragment tabGradeFragment = new TabGradeFragment();
    FragmentManager fm = getSupportFragmentManager();
    // replace drops whatever fragment already sits in the container, so when the activity is
    // recreated any restored fragment there is swapped for the new instance.
    fm.beginTransaction().replace(R.id.fragment_rank_container, tabGradeFragment, "fragmenttwo").commit();
    fm.beginTransaction().replace(R.id.fragment_container, summaryStatusfragment, "fragmentone").commit();
  }
}
