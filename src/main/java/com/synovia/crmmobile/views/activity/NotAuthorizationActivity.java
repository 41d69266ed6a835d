/*
 * Shows a rejected request's code, response code and message, and logs the user out. The OK
 * button, the back button and staying stopped for 60 seconds all lead to logout. Logout turns off
 * the OneSignal push subscription, asks the server to remove this device's OneSignal id, clears
 * the session while keeping the username, and returns to the login screen. The username is read
 * once in onCreate so it can be written back after the session is cleared.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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

public class NotAuthorizationActivity extends AppCompatActivity implements RemoveKeyView {
    SessionHandler sessionHandler;
    private Bundle bundle;
    public static Context mContext;
    public static Context getContext() {
        return mContext;
    }

    @BindView(R.id.response_code_id)
    TextView response_code_id;

    @BindView(R.id.response_code)
    TextView response_code;

    @BindView(R.id.response_message)
    TextView response_message;

    @BindView(R.id.button_ok)
    Button button_ok;

    private String code_response, message;
    private int code_id;

    JsonObject obj;
    RemoveKeyPresenter presenterRemoveKey;
    private String username;
    /**
     * Created on the main thread while the activity is built, so the delayed logout also runs on
     * the main thread.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_authorization);

        // Kept in a static field so getContext() works outside the activity; the application
        // context is kept, so the static field does not hold the activity once it finishes.
        mContext = getApplicationContext();

        ButterKnife.bind(NotAuthorizationActivity.this);

        bundle = getIntent().getExtras();
        // A missing "code" reads as 0. Missing strings read as null, and the text views then show
        // nothing.
        code_id = bundle.getInt("code");
        code_response = bundle.getString("code_response");
        message = bundle.getString("message");

        response_code_id.setText(String.valueOf(code_id));
        response_code.setText(code_response);
        response_message.setText(message);

        sessionHandler = SessionHandler.getInstance(this);
        presenterRemoveKey = new RemoveKeyPresenterImpl(this,this);

        // Read before any logout so it can be restored after clearData.
        username = sessionHandler.getUsername();

        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logout();
            }
        });
    }

    /**
     * Order matters here. The OneSignal id and the token are read for the removal request before
     * clearData runs, and the username is written back after it.
     */
    private void logout() {
        OneSignal.setSubscription(false);
        obj = new JsonObject();
        obj.addProperty("key", sessionHandler.getOneSignalId());
        presenterRemoveKey.submitData(sessionHandler.getToken(), obj);
        sessionHandler.clearData();
        sessionHandler.updateUsername(username);
        Intent intent = new Intent(NotAuthorizationActivity.this,LoginActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is brought to the
        // front and the activities above it are removed, instead of a second copy being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void afterRemoveKey(RemovekeyResponse responseobj) {

    }

    @Override
    public void showSnackbar(String message) {

    }

    /**
     * Back does not simply close the screen; it logs out the same way the OK button does.
     */
    @Override
    public void onBackPressed() {
        logout();
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("cycle","on pause");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back on this screen within the 60 seconds: the logout posted at stop is dropped.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onStop() {
        super.onStop();

        // If the activity stays stopped for 60 seconds (60000 ms), logout runs; onStart cancels
        // it on return. A finishing screen has logged out already, and a later logout would end
        // the next session.
        if (isFinishing()) {
            return;
        }
        handler.postDelayed(new Runnable() {
            public void run() {
                logout();
                Log.d("cycle","finish this app");
            }
        }, 60000);
        Log.d("cycle","on stop");
    }
}
