/*
 * Checks the ticket history list and one ticket's detail screen. The first test taps a history row
 * and replays its intent into the detail; the second appends copies of stored tickets with a
 * changed issue id to the server table, then opens the detail with hand-built extras. open and
 * shown serve both tests: open waits for the loaded content, shown tells which issue panel and
 * whether the privacy block is visible.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailTicketHistoryActivity;
import com.synovia.crmmobile.views.activity.ListHistoryTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.synovia.crmmobile.Callcenter112Test.rows;
import static com.synovia.crmmobile.FollowupFormsTest.text;
import static com.synovia.crmmobile.FollowupFormsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One ticket of the ticket history: its detail, with the panel of its issue type. */
@RunWith(RobolectricTestRunner.class)
public class TicketHistoryTest extends AppTest {

    /** Starts the ticket detail and waits until it shows its content. */
    static DetailTicketHistoryActivity open(Intent intent) {
        // Robolectric does not start activities by itself, so the detail is built directly from
        // the intent and taken through setup.
        DetailTicketHistoryActivity activity = Robolectric.buildActivity(DetailTicketHistoryActivity.class, intent).setup().get();
        ViewSwitcher switcher = activity.findViewById(R.id.viewSwitcher);
        // Child 1 of the switcher holds the content; also waiting for a non-empty ticket number
        // makes sure the data has arrived, not just the switch.
        await(() -> switcher.getDisplayedChild() == 1 && !text(activity.getWindow().getDecorView(), R.id.ticket).isEmpty());
        return activity;
    }

    static boolean shown(DetailTicketHistoryActivity activity, int panel) {
        // Only VISIBLE counts: INVISIBLE and GONE both read as hidden, and the parents' visibility
        // is not considered, unlike View.isShown.
        return activity.findViewById(panel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void historyRowOpensTheTicketDetail() {
        signIn("lurah");
        ListHistoryTicketActivity history = Robolectric.buildActivity(ListHistoryTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListHistoryTicketActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.rvLaporan);
        // The history loads asynchronously, so await polls until two rows bind; the second row is
        // the ticket checked below.
        await(() -> rows(list).size() == 2);
        List<View> rows = rows(list);
        assertEquals("#TKT-0003 - LG-2612-1013", text(rows.get(1), R.id.idreport));
        // The row shows the privacy marker for this ticket, as the detail does below.
        assertEquals(View.VISIBLE, rows.get(1).findViewById(R.id.layout_privacy_list).getVisibility());
        rows.get(1).performClick();
        Intent intent = shadowOf(history).getNextStartedActivity();
        // The row passes the ticket id as a String extra, "3", not an int.
        assertEquals("3", intent.getStringExtra("id"));

        DetailTicketHistoryActivity detail = open(intent);
        View screen = detail.getWindow().getDecorView();
        assertEquals("Detail Tiket #TKT-0003", title(detail));
        assertEquals("TKT-0003", text(screen, R.id.ticket));
        assertEquals("Salah Koordinasi SKPD", text(screen, R.id.nama_ticket));
        // This ticket's issue selects the wrong-coordination panel, and the location move panel
        // stays hidden.
        assertTrue(shown(detail, R.id.salah_koordinasi));
        assertFalse(shown(detail, R.id.pindah_lokasi));
        assertEquals("Kelurahan Menteng", text(screen, R.id.nama_skpd_asal));
        assertEquals("Dinas Bina Marga", text(screen, R.id.nama_skpd_usulan));
        assertEquals("Saluran kota, kewenangan dinas", text(screen, R.id.keterangan_pembuat));
        assertEquals("2026-12-08 15:00:00", text(screen, R.id.tanggal_response));
        assertEquals("Lokasi masih kewenangan kelurahan", text(screen, R.id.tanggapan));
        assertEquals("Ditolak", text(screen, R.id.status_tiket));
        assertTrue(shown(detail, R.id.layout_privacy));
    }

    @Test
    public void detailShowsThePanelOfItsIssueType() {
        signIn("lurah");
        // A kelurahan move of a non-location report: from the report's unit to the proposed kelurahan.
        JsonObject move = server.find("tickets", "id", 2).deepCopy();
        move.addProperty("id", 20);
        move.addProperty("id_issue", 10);
        move.addProperty("issue", "Pindah Kelurahan");
        move.addProperty("ticket", "TKT-0020");
        move.addProperty("nama_kelurahan", "Gondangdia");
        server.table("tickets").add(move);
        DetailTicketHistoryActivity kelurahan = open(new Intent(RuntimeEnvironment.getApplication(), DetailTicketHistoryActivity.class)
                .putExtra("id", "20").putExtra("sumber", "non-location-based").putExtra("ticket_id", "TKT-0020"));
        assertTrue(shown(kelurahan, R.id.pindah_kelurahan));
        assertFalse(shown(kelurahan, R.id.salah_koordinasi));
        // The origin shown, "Kelurahan Menteng", differs from the nama_kelurahan set on the copy,
        // while the proposed name is exactly the value set there.
        assertEquals("Kelurahan Menteng", text(kelurahan.getWindow().getDecorView(), R.id.nama_lokasi_asal_pk));
        assertEquals("Gondangdia", text(kelurahan.getWindow().getDecorView(), R.id.nama_lokasi_usulan_pk));

        // Unlike ticket 3, this copy of ticket 2 leaves the privacy block hidden.
        assertFalse(shown(kelurahan, R.id.layout_privacy));

        // A location move of a private report: from the report's kelurahan to the proposed one.
        JsonObject relocate = server.find("tickets", "id", 3).deepCopy();
        relocate.addProperty("id", 21);
        relocate.addProperty("id_report", "Q1007");
        relocate.addProperty("id_issue", 2);
        relocate.addProperty("ticket", "TKT-0021");
        relocate.addProperty("nama_kelurahan", "Tebet Barat");
        server.table("tickets").add(relocate);
        DetailTicketHistoryActivity location = open(new Intent(RuntimeEnvironment.getApplication(), DetailTicketHistoryActivity.class)
                .putExtra("id", "21").putExtra("sumber", "location-based").putExtra("ticket_id", "TKT-0021"));
        assertTrue(shown(location, R.id.pindah_lokasi));
        // Here the origin reads "Menteng" with no "Kelurahan" prefix, unlike the unit name of the
        // non-location move above.
        assertEquals("Menteng", text(location.getWindow().getDecorView(), R.id.nama_lokasi_asal));
        assertEquals("Tebet Barat", text(location.getWindow().getDecorView(), R.id.nama_lokasi_usulan));
        assertTrue(shown(location, R.id.layout_privacy));
    }
}
