/*
 * Checks the gates the app passes before showing content: a stored session at the login screen, a
 * maintenance flag kept in preferences, and a token the server rejects. Each test signs in through
 * the base class, drives an activity with Robolectric, then reads the next started activity and
 * whether the launching one is finishing.
 */
package com.synovia.crmmobile;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ForbiddenActivity;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.synovia.crmmobile.views.activity.NotAuthorizationActivity;
import com.synovia.crmmobile.views.activity.ProfilActivity;
import com.synovia.crmmobile.views.activity.UnderMaintenanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What a start with a stored session, the maintenance switch and a rejected session lead to. */
@RunWith(RobolectricTestRunner.class)
public class SessionGateTest extends AppTest {

    /**
     * Casts the view found by id to TextView and returns its text; a missing id gives a
     * NullPointerException on getText, and a view of another type gives a ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signedInStartSkipsTheForm() {
        // Two sign-ins in one test: the login screen routes the first user to the main drawer and
        // the second to the forbidden screen, and in both cases it finishes itself.
        signIn("lurah");
        LoginActivity officer = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(MainDrawerActivity.class.getName(), nextStarted(officer));
        assertTrue(officer.isFinishing());

        signIn("tamu");
        LoginActivity guest = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(ForbiddenActivity.class.getName(), nextStarted(guest));
        assertTrue(guest.isFinishing());
    }

    @Test
    public void maintenanceSwitchComesBeforeTheSession() {
        // This user reaches the main drawer in the test above, yet the flag stored below sends the
        // login screen to maintenance, so the flag is checked before the session.
        signIn("lurah");
        // The value the last remote fetch kept, stored the way FirebaseConfig keeps it.
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", Context.MODE_PRIVATE)
                .edit().putString("is_maintenance", "true").commit();
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(UnderMaintenanceActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());

        // Pausing and stopping the maintenance screen makes it finish, so leaving it for the
        // background closes it.
        ActivityController<UnderMaintenanceActivity> maintenance = Robolectric.buildActivity(UnderMaintenanceActivity.class).setup();
        maintenance.pause().stop();
        assertTrue(maintenance.get().isFinishing());
    }

    @Test
    public void rejectedTokenOpensNotAuthorization() {
        signIn("lurah");
        Application app = RuntimeEnvironment.getApplication();
        // The profile screen's request with this token is refused, and the resulting start arrives
        // later, so await polls the application's record of started activities until one appears.
        SessionHandler.getInstance(app).updateToken("token-kedaluwarsa");
        Robolectric.setupActivity(ProfilActivity.class);
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NotAuthorizationActivity.class.getName(), intent.getComponent().getClassName());

        // The screen is built from the very intent the app started, so the code, title and message
        // checked below follow from what the app put into it.
        NotAuthorizationActivity screen = Robolectric.buildActivity(NotAuthorizationActivity.class, intent).setup().get();
        assertEquals("401", text(screen, R.id.response_code_id));
        assertEquals("Unauthorized", text(screen, R.id.response_code));
        assertEquals("Sesi Anda telah berakhir, silakan masuk kembali", text(screen, R.id.response_message));
    }
}
