/*
 * Hosts one ListHistoryCoordinationFragment in the layout's fragment_container, and adds it only
 * when no fragment tagged "myFragmentTag" is already attached.
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.ListHistoryCoordinationFragment;

public class ListHistoryCoordinationActivity extends AppCompatActivity {

    Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_history_coordination);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the FragmentManager restores the fragment it added before
        // under the same tag. The lookup then finds it, and the null check skips adding a second
        // copy on top of it.
        fragment = fragmentManager.findFragmentByTag("myFragmentTag");

        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new ListHistoryCoordinationFragment();
            fragmentTransaction.add(R.id.fragment_container, fragment, "myFragmentTag");
            fragmentTransaction.commit();
        }

    }
}
