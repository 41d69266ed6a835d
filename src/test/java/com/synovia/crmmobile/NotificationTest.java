/*
 * Opens the notification list from the drawer's bell icon and checks paging, the unread indicator
 * and the intent a row click starts. row scrolls to a position and idles the looper before asking
 * for its view holder, and message and unread read the bound row. The second test clicks rows from
 * different sources and compares the id, trace_no and sumber extras of each detail intent.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The notification list: paging, the unread dot, and a row opening its report. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends AppTest {

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleMainLooper();
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        // The scroll and idle before it make the holder exist.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String message(View row) {
        return ((TextView) row.findViewById(R.id.notification_message)).getText().toString();
    }

    private static boolean unread(View row) {
        return row.findViewById(R.id.indicator_view).getVisibility() == View.VISIBLE;
    }

    private static ActivityController<NotificationActivity> openFromDrawer() {
        MainDrawerActivity drawer = Robolectric.setupActivity(MainDrawerActivity.class);
        drawer.findViewById(R.id.ic_notification).performClick();
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup();
    }

    @Test
    public void listPagesMarksUnreadAndRowOpensReportMarkedRead() {
        signIn("lurah");
        ActivityController<NotificationActivity> controller = openFromDrawer();
        NotificationActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rvLaporan);
        // Ten a page, newest first, with a footer while more may come.
        await(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("Lampu jalan mati", message(row(list, 0)));
        assertTrue(unread(row(list, 0)));
        assertFalse(unread(row(list, 1)));
        assertTrue(unread(row(list, 2)));
        // Scrolled to the end, the rest arrive, until a page comes back empty.
        row(list, 10);
        // Reaching the footer loads the next page: 13 notifications plus the footer make 14. The
        // empty page after that drops the footer and leaves 13.
        await(() -> list.getAdapter().getItemCount() == 14);
        row(list, 13);
        await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals("Pembaruan laporan Q1012", message(row(list, 12)));

        // The unread report notification opens the report, which marks it read.
        View unread = row(list, 2);
        assertEquals("Jalan berlubang di Jl. Menteng Raya", message(unread));
        unread.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailReportActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Q1001", detail.getStringExtra("id"));
        assertEquals("location-based", detail.getStringExtra("sumber"));
        assertTrue(detail.getBooleanExtra("isNotification", false));
        // read_at is absent, which marks the notification as still unread when the detail opens.
        assertNull(detail.getStringExtra("read_at"));
        // The server's read_at changes only once the detail activity is built; the row click alone
        // only starts its intent.
        Robolectric.buildActivity(DetailReportActivity.class, detail).setup();
        JsonObject notification = server.find("notifications", "id_report", "Q1001");
        await(() -> !notification.get("read_at").isJsonNull());

        // Back on the list, its dot is gone.
        controller.pause().resume();
        await(() -> list.getAdapter().getItemCount() == 11 && !unread(row(list, 2)));
    }

    @Test
    public void rowSourceDecidesReportKind() {
        signIn("lurah");
        NotificationActivity activity = openFromDrawer().get();
        RecyclerView list = activity.findViewById(R.id.rvLaporan);
        await(() -> list.getAdapter().getItemCount() == 11);
        // Source 1 (Qlue) and 14 are location-based reports; any other source is not.
        String[][] cases = {{"2", "Q1001", "location-based"}, {"5", "Q1005", "location-based"},
                {"0", "5001", "non-location-based"}, {"9", "5003", "non-location-based"}};
        for (String[] c : cases) {
            row(list, Integer.parseInt(c[0])).performClick();
            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals(c[1], detail.getStringExtra("id"));
            assertEquals(c[1], detail.getStringExtra("trace_no"));
            assertEquals(c[2], detail.getStringExtra("sumber"));
        }
    }
}
