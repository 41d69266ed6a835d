/*
 * Shows a static maintenance layout and logs pause, stop and destroy under the tag "cycle".
 */
package com.synovia.crmmobile.views.activity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.synovia.crmmobile.R;

public class UnderMaintenanceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_under_maintenance);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("cycle", "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calling finish() here closes the screen as soon as it is no longer visible, so returning
        // to the app does not bring it back.
        finish();
        Log.d("cycle", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
        Log.d("cycle", "onDestroy");
    }
}
