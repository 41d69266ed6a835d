/*
 * Decides on launch whether to show the walkthrough or the login screen, based on a flag kept by
 * SessionTutorialHandler. It sets no layout, and it finishes right after starting the next screen,
 * so it is not kept on the back stack.
 */
package com.synovia.crmmobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.synovia.crmmobile.utils.SessionTutorialHandler;
import com.synovia.crmmobile.views.activity.LoginActivity;

public class SplashActivity extends AppCompatActivity {

    private SessionTutorialHandler sessionHandler;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SplashActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionHandler = SessionTutorialHandler.getInstance(this);
        // The flag stays true until the walkthrough finishes or is skipped; after that, each
        // launch goes straight to login.
        if (sessionHandler.getIsShowShowcase()) {
            startActivity(new Intent(SplashActivity.this, WalktoughActivity.class));
            finish();
        } else {
            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
            finish();
        }
    }
}
