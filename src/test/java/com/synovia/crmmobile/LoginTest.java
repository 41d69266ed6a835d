package com.synovia.crmmobile;

import android.widget.EditText;

import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @Test
    public void loginOpensDrawer() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.input_username)).setText("lurah");
        ((EditText) activity.findViewById(R.id.input_password)).setText("rahasia123");
        activity.findViewById(R.id.btn_login2).performClick();
        await(() -> SessionHandler.getInstance(activity).getIsLoggedIn());
        await(() -> activity.isFinishing());
        assertEquals(MainDrawerActivity.class.getName(), nextStarted(activity));
        assertEquals("7", SessionHandler.getInstance(activity).getUserLevel());
    }
}
