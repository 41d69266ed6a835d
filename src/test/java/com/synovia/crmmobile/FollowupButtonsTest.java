/*
 * Checks which follow-up buttons the report detail shows for different signed-in users and report
 * states, and the extras each button's intent carries. Reports are opened with ReportDetailTest's
 * fromList and open helpers, then the visible buttons are read into a space-separated list of
 * names in a fixed order. Sign-ins come from AppTest, and a test may sign in more than once to
 * compare users on the same report.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.FormCompletionActivity;
import com.synovia.crmmobile.views.activity.FormCoordinationActivity;
import com.synovia.crmmobile.views.activity.FormDispatchActivity;
import com.synovia.crmmobile.views.activity.FormProcessActivity;
import com.synovia.crmmobile.views.activity.ListTicketCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.synovia.crmmobile.ReportDetailTest.fromList;
import static com.synovia.crmmobile.ReportDetailTest.open;
import static com.synovia.crmmobile.ReportDetailTest.showsText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The follow-up buttons of the report detail: which ones a user is offered, and the forms they open. */
@RunWith(RobolectricTestRunner.class)
public class FollowupButtonsTest extends AppTest {

    /**
     * Paired by index with NAMES; this order fixes the order of names that shown returns, so
     * expected strings must follow it.
     */
    private static final int[] BUTTONS = {R.id.btn_process, R.id.btn_dispatch, R.id.btn_coordination, R.id.btn_complete, R.id.bt_tiketing};
    private static final String[] NAMES = {"process", "dispatch", "coordination", "complete", "ticket"};

    /** The buttons the user sees, by name. */
    private static String shown(Activity activity) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < BUTTONS.length; i++) {
            // isShown is true only when the view and all its ancestors are visible, so a button
            // hidden through its container counts as not shown.
            if (activity.findViewById(BUTTONS[i]).isShown()) {
                // Joins names with single spaces and no trailing space; no visible buttons gives
                // the empty string.
                shown.append(shown.length() == 0 ? "" : " ").append(NAMES[i]);
            }
        }
        return shown.toString();
    }

    private static String shown(String id, String traceNo, String sumber) {
        // Opens the report as if picked from the monitoring list, the fourth fromList argument.
        return shown(open(fromList(id, traceNo, sumber, "monitoring")));
    }

    /** Taps the button and returns the intent it started. */
    private static Intent tap(Activity activity, int button, Class<?> form) {
        activity.findViewById(button).performClick();
        // Takes the intent off Robolectric's queue of started activities, so each tap is checked
        // against its own intent; a click that starts nothing leaves null and the next line
        // throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only the target class is compared, not the package of the component.
        assertEquals(form.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void buttonsOpenTheirFormsWithTheReport() {
        signIn("lurah");
        DetailReportActivity waiting = open(fromList("Q1001", "LG-2612-1001", "location-based", "monitoring"));
        // A waiting report in the monitoring list offers every button but complete.
        assertEquals("process dispatch coordination ticket", shown(waiting));

        Intent process = tap(waiting, R.id.btn_process, FormProcessActivity.class);
        assertEquals("Q1001", process.getStringExtra("id_report"));
        assertEquals("location-based", process.getStringExtra("sumber"));
        // Each form gets the report's last update time; the stale-report test in FollowupFormsTest
        // shows a mismatch ends in a conflict.
        assertEquals("2026-12-09 07:00:00", process.getStringExtra("updated_at"));
        assertEquals("LG-2612-1001", process.getStringExtra("trace_no"));

        Intent dispatch = tap(waiting, R.id.btn_dispatch, FormDispatchActivity.class);
        assertEquals("Q1001", dispatch.getStringExtra("id_report"));
        assertEquals("form", dispatch.getStringExtra("param"));
        assertEquals("2026-12-09 07:00:00", dispatch.getStringExtra("updated_at"));
        // Compared to within 1e-9; the default 0 makes a missing extra fail.
        assertEquals(-6.1862, dispatch.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(106.834, dispatch.getDoubleExtra("longitude", 0), 1e-9);

        Intent coordination = tap(waiting, R.id.btn_coordination, FormCoordinationActivity.class);
        assertEquals("Q1001", coordination.getStringExtra("id_report"));
        assertEquals("form", coordination.getStringExtra("param"));
        assertEquals("LG-2612-1001", coordination.getStringExtra("trace_no"));

        Intent ticket = tap(waiting, R.id.bt_tiketing, ListTicketCatActivity.class);
        assertEquals("Q1001", ticket.getStringExtra("id_report"));
        assertEquals("location-based", ticket.getStringExtra("sumber"));
        assertEquals(-6.1862, ticket.getDoubleExtra("latitude", 0), 1e-9);
        // The default is true, so this passes only when the extra is present and false.
        assertFalse(ticket.getBooleanExtra("userbiro", true));
        assertEquals("2026-12-09 07:00:00", ticket.getStringExtra("updated_at"));

        // A report opened from the process list offers only dispatch and complete.
        DetailReportActivity taken = open(fromList("5005", "NL-2612-5005", "non-location-based", "process"));
        assertEquals("dispatch complete", shown(taken));
        Intent complete = tap(taken, R.id.btn_complete, FormCompletionActivity.class);
        assertEquals("5005", complete.getStringExtra("id_report"));
        assertEquals("non-location-based", complete.getStringExtra("sumber"));
        // Read with default 0, so the 2 must come from the intent.
        assertEquals(2, complete.getIntExtra("idcat", 0));
        assertEquals("2026-12-11 17:10:00", complete.getStringExtra("updated_at"));
        assertEquals("NL-2612-5005", complete.getStringExtra("trace_no"));
    }

    @Test
    public void unitUserIsOfferedWhatTheStatusAllows() {
        // Every case below is opened by the same unit user, so only the report's state changes the
        // buttons.
        signIn("lurah");
        // Dispatched to an officer: dispatch again or coordinate, not process.
        assertEquals("dispatch coordination ticket", shown("Q1006", "LG-2612-1006", "location-based"));
        // Coordinated to this unit by another: handled as a waiting report.
        assertEquals("process dispatch coordination ticket", shown("Q1008", "LG-2612-1008", "location-based"));
        // With an extended deadline it can neither be coordinated nor ticketed again.
        assertEquals("process dispatch", shown("Q1002", "LG-2612-1002", "location-based"));
        // Complete: nothing left to do.
        assertEquals("", shown("Q1018", "LG-2612-1018", "location-based"));
    }

    @Test
    public void onlyTheTakerFollowsUpAReportInProcess() {
        signIn("lurah");
        // A report this user took itself can be dispatched or completed; another user's report in
        // process offers nothing.
        assertEquals("dispatch complete", shown("Q1015", "LG-2612-1015", "location-based"));
        assertEquals("", shown("Q1016", "LG-2612-1016", "location-based"));
        signIn("petugas");
        // Signed in as its taker, the same report offers complete only.
        assertEquals("complete", shown("Q1016", "LG-2612-1016", "location-based"));
    }

    @Test
    public void officerOnlyTakesInProcessWhatIsDispatchedToHim() {
        signIn("petugas");
        // The officer may only take in process a report dispatched to him; the waiting,
        // coordinated and other reports offer no button.
        assertEquals("process", shown("Q1006", "LG-2612-1006", "location-based"));
        assertEquals("", shown("Q1001", "LG-2612-1001", "location-based"));
        assertEquals("", shown("Q1008", "LG-2612-1008", "location-based"));
        assertEquals("", shown("Q1007", "LG-2612-1007", "location-based"));

        signIn("petugas2");
        DetailReportActivity notHis = open(fromList("5003", "NL-2612-5003", "non-location-based", "monitoring"));
        View parent = notHis.findViewById(R.id.parent_view);
        // The notice appears after the detail has loaded, so the test waits for it before checking
        // that no button shows.
        await(() -> showsText(parent, "Laporan ini bukan merupakan kewenangan anda!"));
        assertEquals("", shown(notHis));
    }
}
