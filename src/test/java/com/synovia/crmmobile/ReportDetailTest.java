/*
 * Opens the report detail activity with the extras a list row or a notification would send, and
 * checks what it shows and what it starts. fromList builds the list-row intent, open starts the
 * activity and waits for the detail switcher to show child 0, and showsText searches the view tree
 * for a visible exact text. Because of that search, snackbar messages can be found without a
 * reference to them. The tests read and change the server's report and notification records before
 * opening, then read them again to see what the screen wrote back.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.FullImageActivity;
import com.synovia.crmmobile.views.activity.MapMarkerReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report detail screen: its fields, media, address, the source of a non-location report and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class ReportDetailTest extends AppTest {

    /** The intent a report list row starts the detail with. */
    static Intent fromList(String id, String traceNo, String sumber, String state) {
        // fromList always sets ewpcek and userbiro to false, so every list-style open in this file
        // runs with both off.
        return new Intent(RuntimeEnvironment.getApplication(), DetailReportActivity.class)
                .putExtra("id", id)
                .putExtra("trace_no", traceNo)
                .putExtra("sumber", sumber)
                .putExtra("state", state)
                .putExtra("ewpcek", false)
                .putExtra("userbiro", false);
    }

    /** Starts the detail and waits until it has left its loading view. */
    static DetailReportActivity open(Intent intent) {
        DetailReportActivity activity = Robolectric.buildActivity(DetailReportActivity.class, intent).setup().get();
        ViewSwitcher switcher = activity.findViewById(R.id.detailSwitcher);
        // open returns only after the switcher shows child 0, so callers can read the detail
        // fields straight away.
        await(() -> switcher.getDisplayedChild() == 0);
        return activity;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Whether a shown TextView under the view (a snackbar's among them) shows exactly the text. */
    static boolean showsText(View view, String text) {
        // isShown requires the view and all its ancestors to be visible and attached, so hidden
        // texts never match. The comparison is exact, not a substring match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The search goes depth first through the children and returns at the first match. A view
        // that is neither a matching TextView nor a group gives false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View view(DetailReportActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void reportShowsItsFieldsAndOpensImageAndMap() {
        signIn("lurah");
        JsonObject report = server.find("reports", "id", 1001);
        DetailReportActivity activity = open(fromList("Q1001", "LG-2612-1001", "location-based", "monitoring"));
        View screen = activity.getWindow().getDecorView();

        // The title and content are compared with the server record itself, so an edit to the
        // record changes the expected text with it.
        assertEquals(report.get("title").getAsString(), text(screen, R.id.title));
        assertEquals(report.get("content").getAsString(), text(screen, R.id.content));
        assertEquals("LG-2612-1001", text(screen, R.id.idreport));
        assertEquals("09 Desember 2026 07:00", text(screen, R.id.date));
        assertEquals("Menunggu", text(screen, R.id.status));
        // Comparing constant states checks that the status background comes from the same drawable
        // resource, without comparing pixels.
        assertSame(ContextCompat.getDrawable(activity, R.drawable.rounded_wait).getConstantState(),
                view(activity, R.id.layout_status).getBackground().getConstantState());
        assertEquals("Jalan Rusak", text(screen, R.id.kategori));
        assertEquals("Menteng", text(screen, R.id.kelurahan));
        assertEquals("JAKI", text(screen, R.id.sumber));
        // The in-app remote settings do not hide the reporter behind the anonymous label.
        assertEquals("warga1", text(screen, R.id.userreporter));
        assertEquals(View.VISIBLE, view(activity, R.id.layout_privacy).getVisibility());

        view(activity, R.id.imgreport).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(report.get("media").getAsString(), image.getStringExtra("image"));

        // The address is waited for before its row is clicked.
        await(() -> text(screen, R.id.address).equals(report.get("address").getAsString()));
        view(activity, R.id.address_layout).performClick();
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapMarkerReportActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Q1001", map.getStringExtra("report_id"));
        // The map intent carries the report's coordinates and status id 2, the status shown as
        // Menunggu.
        assertEquals(-6.1862, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(106.834, map.getDoubleExtra("longitude", 0), 1e-9);
        assertEquals(2, map.getIntExtra("report_status_id", 0));
    }

    @Test
    public void videoReportIsHandedToThePlayer() {
        signIn("lurah");
        JsonObject report = server.find("reports", "id", 1017);
        // The record is edited before open, so the detail loads this report as a video.
        report.addProperty("media_format", "video");
        report.addProperty("media", "http://127.0.0.1:18089/media/lg-2612-1017.mp4");
        DetailReportActivity activity = open(fromList("Q1017", "LG-2612-1017", "location-based", "process"));

        View playerView = view(activity, R.id.exoPlayerView);
        assertEquals(View.VISIBLE, playerView.getVisibility());
        assertEquals(View.GONE, view(activity, R.id.imgreport).getVisibility());
        // The player is read by reflection. The activity's player field must be the same object
        // the player view holds, and its mediaSource uri must equal the edited media address.
        Object player = ReflectionHelpers.getField(activity, "player");
        assertSame(player, ReflectionHelpers.getField(playerView, "player"));
        Object media = ReflectionHelpers.getField(player, "mediaSource");
        assertEquals(Uri.parse("http://127.0.0.1:18089/media/lg-2612-1017.mp4"), ReflectionHelpers.getField(media, "uri"));
    }

    @Test
    public void qlueReportLinksItsSourceToTheQlueApp() {
        signIn("lurah");
        DetailReportActivity activity = open(fromList("Q1002", "LG-2612-1002", "location-based", "monitoring"));
        TextView source = activity.findViewById(R.id.sumber);
        assertEquals("qlue", source.getText().toString());
        // The source text takes the blue link colour.
        assertEquals(ContextCompat.getColor(activity, R.color.blue_600), source.getCurrentTextColor());
        // The app is not installed: its store page opens.
        source.performClick();
        // Only the started intent's data URI is checked.
        assertEquals(Uri.parse("market://details?id=org.qluein.android"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void nonLocationReportShowsItsSourceAndLinkOrPlace() {
        signIn("lurah");
        // A tweet: no place text, so its link shows and opens in the browser.
        DetailReportActivity tweet = open(fromList("5006", "NL-2612-5006", "non-location-based", "process"));
        View screen = tweet.getWindow().getDecorView();
        assertEquals("Dilaporkan melalui Twitter", text(screen, R.id.source_detail));
        assertEquals("Banjir / Genangan", text(screen, R.id.kategori));
        // isShown is used instead of getVisibility, so a row hidden through any of its parents
        // also counts as hidden.
        assertFalse(view(tweet, R.id.kelurahan).isShown());
        assertFalse(view(tweet, R.id.address_layout).isShown());
        assertTrue(view(tweet, R.id.url_layout).isShown());
        view(tweet, R.id.url_layout).performClick();
        Intent browser = shadowOf(tweet).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://twitter.com/warga/status/900030"), browser.getData());

        // An SMS report names its place instead.
        DetailReportActivity sms = open(fromList("5002", "NL-2612-5002", "non-location-based", "monitoring"));
        screen = sms.getWindow().getDecorView();
        assertEquals("Dilaporkan melalui SMS", text(screen, R.id.source_detail));
        assertTrue(view(sms, R.id.address_layout).isShown());
        assertEquals("Jl. HOS Cokroaminoto No. 36", text(screen, R.id.address));
        assertFalse(view(sms, R.id.url_layout).isShown());

        // Links shown to admins only: an admin gets no link row on a report with neither place nor link.
        server.find("reports", "id", 5002).remove("location_text");
        // fetchIsHideTwitterAdmin runs first, then the static defaults map is reached by
        // reflection and the flag is set to true. The finally block sets it back to false,
        // whatever the assertion's outcome.
        new FirebaseConfig().fetchIsHideTwitterAdmin(sms);
        Map<String, String> remote = ReflectionHelpers.getStaticField(FirebaseConfig.class, "defaults");
        remote.put("is_hide_twitter_admin", "true");
        try {
            // The session's user level is set to 1 before the second open, so that open runs as
            // the admin the flag applies to.
            SessionHandler.getInstance(sms).updateUserLevel("1");
            DetailReportActivity asAdmin = open(fromList("5002", "NL-2612-5002", "non-location-based", "monitoring"));
            assertFalse(view(asAdmin, R.id.url_layout).isShown());
        } finally {
            remote.put("is_hide_twitter_admin", "false");
        }
    }

    @Test
    public void reportInTicketingOrOfAnotherUnitIsRefused() {
        signIn("lurah");
        DetailReportActivity inTicketing = open(fromList("5001", "NL-2612-5001", "non-location-based", "monitoring"));
        View parent = view(inTicketing, R.id.parent_view);
        // A refused report shows its message while the title stays empty.
        await(() -> showsText(parent, "Laporan ini tidak dapat terlihat karena sedang berada dalam proses tiketing !"));
        assertEquals("", text(parent, R.id.title));

        DetailReportActivity otherUnit = open(fromList("Q1022", "LG-2612-1022", "location-based", "monitoring"));
        View otherParent = view(otherUnit, R.id.parent_view);
        await(() -> showsText(otherParent, "Laporan ini bukan merupakan kewenangan skpd anda!"));
        assertEquals("", text(otherParent, R.id.title));
    }

    @Test
    public void openingFromANotificationMarksItRead() {
        signIn("lurah");
        JsonObject notification = server.find("notifications", "id_report", "Q1001");
        assertTrue(notification.get("read_at").isJsonNull());
        // A notification passes the report id as the trace number too.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailReportActivity.class)
                .putExtra("id", "Q1001")
                .putExtra("trace_no", "Q1001")
                .putExtra("sumber", "location-based")
                .putExtra("isNotification", true)
                .putExtra("read_at", (String) null);
        DetailReportActivity activity = open(intent);

        // The server's record gains a read_at after the open. The screen still shows the real
        // trace number, even though the intent passed the id as trace_no.
        await(() -> !notification.get("read_at").isJsonNull());
        assertEquals("LG-2612-1001", text(activity.getWindow().getDecorView(), R.id.idreport));
    }
}
