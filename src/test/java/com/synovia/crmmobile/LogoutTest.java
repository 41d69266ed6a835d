package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ForbiddenActivity;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.synovia.crmmobile.views.activity.NotAuthorizationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forbidden and not-authorised screens log out back to the login form. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends AppTest {

    /** Signs the user in on a device whose push key the server holds. */
    private JsonObject signInWithKey(String username) {
        JsonObject user = signIn(username);
        // Each user gets a distinct key, so the server record shows whether this user's key was
        // dropped.
        String key = "player-" + username;
        user.addProperty("key", key);
        // The session is given the same key the server holds, so logging out has a key to drop.
        SessionHandler.getInstance(RuntimeEnvironment.getApplication()).updateOneSignalId(key);
        return user;
    }

    /** Clicks OK and checks the logout: key dropped, session gone, login opened with the username. */
    private static void logOut(Activity screen, JsonObject user) {
        screen.findViewById(R.id.button_ok).performClick();
        SessionHandler session = SessionHandler.getInstance(screen);
        assertFalse(session.getIsLoggedIn());
        assertEquals("", session.getToken());
        assertTrue(screen.isFinishing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The key is removed on the server asynchronously, after the screen has finished.
        await(() -> user.get("key").isJsonNull());

        // The login form is built from the screen's own intent, so the username extra fills the
        // field. The form must not finish immediately for a signed-out user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertFalse(login.isFinishing());
        String username = user.get("username").getAsString();
        assertEquals(username, ((EditText) login.findViewById(R.id.input_username)).getText().toString());
    }

    @Test
    public void forbiddenLogsOut() {
        JsonObject user = signInWithKey("tamu");
        logOut(Robolectric.setupActivity(ForbiddenActivity.class), user);
    }

    @Test
    public void notAuthorizationLogsOut() {
        JsonObject user = signInWithKey("lurah");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotAuthorizationActivity.class)
                .putExtra("code", 401)
                .putExtra("code_response", "Unauthorized")
                .putExtra("message", "Sesi Anda telah berakhir, silakan masuk kembali");
        ActivityController<NotAuthorizationActivity> screen = Robolectric.buildActivity(NotAuthorizationActivity.class, intent).setup();
        // Left for a moment and come back to: the logout posted when it stopped is dropped.
        screen.pause().stop().start().resume();
        logOut(screen.get(), user);

        // The finished screen is stopped; no delayed logout may end the next session.
        screen.pause().stop().destroy();
        signIn("lurah");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(SessionHandler.getInstance(RuntimeEnvironment.getApplication()).getIsLoggedIn());
    }
}
