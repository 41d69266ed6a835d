/*
 * Fills in and submits LoginActivity's form against the test server. It checks the outcome for a
 * normal user, a level-10 user, an empty field, a wrong password and an unreachable server.
 * Success is seen through SessionHandler, the activity finishing and the next screen it started.
 * Failure is seen through the dialog's message_text, which the test waits for because the answer
 * arrives asynchronously.
 */
package com.synovia.crmmobile;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ForbiddenActivity;
import com.synovia.crmmobile.views.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Signing in on the login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    private static LoginActivity submit(String username, String password) {
        // setupActivity creates and resumes a fresh form on each call, so no submission reuses an
        // earlier one's state.
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.input_username)).setText(username);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.btn_login2).performClick();
        return activity;
    }

    /** The text of the failure dialog, once it shows. */
    private static String failureMessage() {
        // The wait requires the dialog to contain message_text as well as to exist, because a
        // dialog without that view is not the one whose message is read.
        await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) dialog.findViewById(R.id.message_text)).getText().toString();
    }

    @Test
    public void loginOpensDrawer() {
        LoginActivity activity = submit("lurah", "rahasia123");
        // The test waits for the logged-in state and for the activity finishing separately, and
        // only then checks which screen was started.
        await(() -> SessionHandler.getInstance(activity).getIsLoggedIn());
        await(() -> activity.isFinishing());
        assertEquals(MainDrawerActivity.class.getName(), nextStarted(activity));
        SessionHandler session = SessionHandler.getInstance(activity);
        // The session stores the level, username and full name from the server, together with a
        // non-empty token.
        assertEquals("7", session.getUserLevel());
        assertEquals("lurah", session.getUsername());
        assertEquals("Budi Santoso", session.getFullName());
        assertFalse(session.getToken().isEmpty());
        // OneSignal issues no player id here, so no push key is stored or sent.
        assertEquals("", session.getOneSignalId());
        // The server's user record has either no key or a null one.
        JsonObject user = server.find("users", "username", "lurah");
        assertTrue(!user.has("key") || user.get("key").isJsonNull());
    }

    @Test
    public void levelTenLoginOpensForbidden() {
        // Level 10 leads to ForbiddenActivity instead of the drawer, yet the level is still stored
        // in the session.
        LoginActivity activity = submit("tamu", "rahasia123");
        await(() -> activity.isFinishing());
        assertEquals(ForbiddenActivity.class.getName(), nextStarted(activity));
        assertEquals("10", SessionHandler.getInstance(activity).getUserLevel());
    }

    @Test
    public void emptyFieldIsRequired() {
        LoginActivity activity = submit("lurah", "");
        EditText password = activity.findViewById(R.id.input_password);
        // Only the empty password gets the required-field error, and the filled username has none.
        assertEquals(activity.getString(R.string.error_field_required), String.valueOf(password.getError()));
        assertNull(((EditText) activity.findViewById(R.id.input_username)).getError());
        // Nothing was sent: the loading dialog opens with the request.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failuresShowTheAppsMessage() {
        LoginActivity wrong = submit("lurah", "salah");
        assertEquals(wrong.getString(R.string.error_login_password_incorrect), failureMessage());
        assertFalse(SessionHandler.getInstance(wrong).getIsLoggedIn());
        assertFalse(wrong.isFinishing());

        // With the shared server stopped, the request fails before any answer arrives. That
        // failure must show the connection message rather than the password message.
        server.stop();
        LoginActivity offline = submit("lurah", "rahasia123");
        assertEquals(offline.getString(R.string.message_connection_problem), failureMessage());
        assertFalse(SessionHandler.getInstance(offline).getIsLoggedIn());
    }
}
