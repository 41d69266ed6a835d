/*
 * Drives the home menu activity after signing in as a lurah user. It clicks each menu button and
 * checks the intent the activity starts, then builds the ticket-category screen from one of those
 * intents. Last, it confirms that logout goes through an alert dialog, clears the login flag and
 * starts the login screen. Each click leaves one started intent, and getNextStartedActivity
 * consumes it, so every check has to follow its own click in order.
 */
package com.synovia.crmmobile;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DashboardActivity;
import com.synovia.crmmobile.views.activity.ListHistoryCoordinationActivity;
import com.synovia.crmmobile.views.activity.ListHistoryTicketActivity;
import com.synovia.crmmobile.views.activity.ListTicketCatActivity;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.synovia.crmmobile.views.activity.ReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The menu of buttons: each opens its screen, and logout asks first. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void buttonsOpenTheirScreensAndLogoutAsks() {
        signIn("lurah");
        // The activity is built from an explicit intent, and setup() carries it through create,
        // start and resume before any view is looked up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        assertEquals("Selamat datang, Budi Santoso", ((TextView) activity.findViewById(R.id.welcome_text)).getText().toString());

        // Each row holds the button id, the target activity, the expected sumber extra and the
        // expected action extra. A null sumber means no string extra is put. An action of -1
        // matches the default given to getIntExtra, so it stands for an absent action. For
        // example, the process button of the location-based group must carry sumber location-based
        // and action 3.
        Object[][] buttons = {
                {R.id.btn_qlue_monitoring, ReportActivity.class, "location-based", 0},
                {R.id.btn_qlue_process, ReportActivity.class, "location-based", 3},
                {R.id.btn_qlue_complete, ReportActivity.class, "location-based", 6},
                {R.id.btn_rop_monitoring, ReportActivity.class, "non-location-based", 0},
                {R.id.btn_rop_process, ReportActivity.class, "non-location-based", 3},
                {R.id.btn_rop_complete, ReportActivity.class, "non-location-based", 6},
                {R.id.btn_history_koordinasi, ListHistoryCoordinationActivity.class, null, -1},
                {R.id.btn_history_ticket, ListHistoryTicketActivity.class, null, -1},
                {R.id.btn_ticket_cat, ListTicketCatActivity.class, "location-based", -1},
                {R.id.btn_dashboard, DashboardActivity.class, null, -1},
                {R.id.btn_peringkat, DashboardActivity.class, null, -1},
        };
        for (Object[] button : buttons) {
            activity.findViewById((Integer) button[0]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), started.getComponent().getClassName());
            // assertEquals compares Objects here, so a null row value passes only when the intent
            // carries no sumber string.
            assertEquals(button[2], started.getStringExtra("sumber"));
            // button[3] is a boxed Integer and the int from getIntExtra is boxed to match, so the
            // two are compared by value.
            assertEquals(button[3], started.getIntExtra("action", -1));
        }

        // The ticket categories, opened without a report, list the source's issue types.
        activity.findViewById(R.id.btn_ticket_cat).performClick();
        // The intent left by the click is passed straight to a new controller, so the category
        // screen sees exactly the extras the menu put. No report id is among them, which is why
        // the title ends in #null.
        ListTicketCatActivity types = Robolectric.buildActivity(ListTicketCatActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Lapor Masalah #null", FollowupFormsTest.title(types));
        assertEquals(10, FollowupFormsTest.rows(types).size());

        activity.findViewById(R.id.btn_logout).performClick();
        // The confirmation dialog is waited for, not expected at once. Its positive button is
        // pressed only after the latest dialog has become an AlertDialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login flag and the next started intent are read only after the activity is
        // finishing, so both reflect a completed logout.
        await(() -> activity.isFinishing());
        assertFalse(SessionHandler.getInstance(activity).getIsLoggedIn());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
    }
}
