/*
 * Copies five string extras (id_report, id_ticket, code, sumber, param) from the launching intent
 * into a new Bundle. That bundle becomes the arguments of a ListSkpdFragment in
 * fragment_container, which is created only when none is tagged "myFragmentTag". Up navigation
 * finishes the activity.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.views.fragment.ListSkpdFragment;

public class ListSkpdActivity extends AppCompatActivity {

    Fragment fragment;
    String sumber,param;
    String id_report,id_ticket,code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_skpd);
        Intent intent = getIntent();
        Bundle extra = intent.getExtras();

        // If the intent has no extras, extra is null and the first getString throws into the
        // catch. The fields stay null, so the fragment still receives a bundle whose five keys all
        // map to null. Keys absent from a non-null bundle also read as null.
        try {

            id_report = extra.getString("id_report");
            id_ticket = extra.getString("id_ticket");
            code = extra.getString("code");
            sumber=extra.getString("sumber");
            param=extra.getString("param");

        }catch (Exception e){
            Log.e("err list", e.getMessage());
        }
        // Only these five keys reach the fragment; any other extras on the intent are dropped.
        Bundle bundle=new Bundle();
        bundle.putString("id_report",id_report);
        bundle.putString("id_ticket",id_ticket);
        bundle.putString("code",code);
        bundle.putString("param",param);
        bundle.putString("sumber",sumber);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag("myFragmentTag");

        if (fragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragment = new ListSkpdFragment();
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_container, fragment, "myFragmentTag");
            fragmentTransaction.commit();
        }

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
