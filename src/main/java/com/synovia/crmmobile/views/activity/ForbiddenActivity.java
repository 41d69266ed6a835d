/*
 * Shows a blocking screen whose OK button signs the user out. logout switches off the OneSignal
 * push subscription, asks RemoveKeyPresenter to submit the stored OneSignal id with the current
 * token, clears the session while keeping the username, then starts LoginActivity and finishes.
 * The RemoveKeyView callbacks have empty bodies, so the removal result shows nothing here.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.onesignal.OneSignal;

public class ForbiddenActivity extends AppCompatActivity implements RemoveKeyView {

    @BindView(R.id.button_ok)
    Button button_ok;

    JsonObject obj;
    SessionHandler sessionHandler;
    private String username;

    //one signal
    RemoveKeyPresenter presenterRemoveKey;
    /**
     * Static, overwritten with the base context on every onCreate; getContext returns null until
     * an instance has been created.
     */
    public static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden);
        mContext = getBaseContext();
        ButterKnife.bind(this,this);

        //one signal
        sessionHandler = SessionHandler.getInstance(this);
        presenterRemoveKey = new RemoveKeyPresenterImpl(this,this);


        // Read at creation so logout can restore it after clearData wipes the session.
        username = sessionHandler.getUsername();
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();

            }
        });
    }
    private void logout(){
        //onesignal
        OneSignal.setSubscription(false);
        // The OneSignal id and token are read before clearData runs below; moving clearData
        // earlier would send the request with values read after clearing.
        obj = new JsonObject();
        obj.addProperty("key", sessionHandler.getOneSignalId());
        presenterRemoveKey.submitData(sessionHandler.getToken(), obj);

        sessionHandler.clearData();
        // The username is the one session value carried across the logout.
        sessionHandler.updateUsername(username);
        Intent loginIntent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, if LoginActivity is already in the task the activities
        // above it are removed and that instance receives the intent instead of a new one being
        // made.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(loginIntent);
        // Finishing removes this screen so back does not return to it.
        finish();
    }
    @Override
    public void showSnackbar(String message) {

    }

    @Override
    public void afterRemoveKey(RemovekeyResponse response) {

    }
    @Override
    public void onPause() {
        // Lifecycle steps are logged under the tag "cycle".
        super.onPause();
        Log.d("cycle", "on pause");

    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("cycle", "on stop");



    }


}
