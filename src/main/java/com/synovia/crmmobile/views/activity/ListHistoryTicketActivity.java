/*
 * Shows a ListHistoryTicketFragment, built by its newInstance factory with the argument
 * "location-based", inside fragment_container. If a fragment is already registered under
 * "myFragmentTag", that one is reused.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.ListHistoryTicketFragment;

public class ListHistoryTicketActivity extends AppCompatActivity {

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_history_ticket);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag("myFragmentTag");

        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // The fragment is created only on first launch, so a restored instance keeps the
            // arguments it was first given.
            fragment = ListHistoryTicketFragment.newInstance("location-based");
            fragmentTransaction.add(R.id.fragment_container, fragment, "myFragmentTag");
            fragmentTransaction.commit();
        }

    }
}
