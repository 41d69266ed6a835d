/*
 * Robolectric tests of the Call Center 112 screens: the paged ticket list opened from the drawer,
 * one ticket's detail with its involved SKPD, status log and map, and the status log activity with
 * its colours. The rows helper binds a fresh ViewHolder through each list's own adapter rather
 * than reading laid-out children, so every data item is seen whether it is on screen or not. All
 * list data arrives from the server asynchronously, so the tests poll with AppTest.await. Row
 * texts are read with text and texts from FollowupFormsTest.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReport112Activity;
import com.synovia.crmmobile.views.activity.ListStatuslog112Activity;
import com.synovia.crmmobile.views.fragment.Callcenter112Fragment;
import com.synovia.crmmobile.views.fragment.DetailCallcenter112Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.synovia.crmmobile.FollowupFormsTest.text;
import static com.synovia.crmmobile.FollowupFormsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Call Center 112: the list from the drawer, one ticket with its involved SKPD and status log. */
@RunWith(RobolectricTestRunner.class)
public class Callcenter112Test extends AppTest {

    /** The ticket rows of a list, each bound by the list's own adapter; the paging footer is left out. */
    static List<View> rows(RecyclerView list) {
        // One holder is created and bound per ticket item on every call, so the result reflects
        // the adapter's current data even for positions never laid out.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // View type 0 is the ticket row; items of any other type, such as the paging footer,
            // are skipped, so rows(list).size() can be smaller than getItemCount().
            if (adapter.getItemViewType(i) == 0) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
                adapter.bindViewHolder(holder, i);
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /**
     * Reads the text colour the adapter set on a TextView in the row while binding it.
     */
    static int color(View row, int id) {
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }

    /**
     * Resolves a colour resource to its ARGB int so it can be compared with a row's current text
     * colour.
     */
    static int color(int id) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), id);
    }

    @Test
    public void listPagesToTheEndAndRefreshes() {
        signIn("lurah");
        MainDrawerActivity drawer = Robolectric.setupActivity(MainDrawerActivity.class);
        drawer.findViewById(R.id.mn_laporan_callcenter).performClick();
        // Idling the main looper lets the fragment transaction started by the menu click commit
        // before the container is looked up.
        idleMainLooper();
        Fragment section = drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertSame(Callcenter112Fragment.class, section.getClass());
        RecyclerView list = section.getView().findViewById(R.id.rvLaporan);
        // The first page gives ten ticket rows.
        await(() -> rows(list).size() == 10);
        View first = rows(list).get(0);
        assertEquals("112-2612-0002", text(first, R.id.id_ticket));
        assertEquals("Pohon Tumbang", text(first, R.id.sub_category));
        assertEquals("On Progress - Dalam Perjalanan", text(first, R.id.status));
        assertEquals("2026-12-12 12:07:00", text(first, R.id.date));

        // Scrolling to the footer loads the next pages until one comes back empty.
        await(() -> {
            // Each iteration scrolls to the last item, which keeps asking for the next page. The
            // wait ends when there are 12 rows and 12 items, meaning no footer is left. For
            // example: pages of 10 and 2 tickets, then an empty page that stops paging.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return rows(list).size() == 12 && list.getAdapter().getItemCount() == 12;
        });
        assertEquals("112-2612-0011", text(rows(list).get(11), R.id.id_ticket));

        // Refresh starts again from the first page, with what the server holds now.
        JsonObject fresh = server.find("callcenter112", "ticket", "112-2612-0002").deepCopy();
        // A copy of an existing ticket with a new id and a later date; after the refresh it is
        // expected as the first row.
        fresh.addProperty("ticket", "112-2612-0014");
        fresh.addProperty("date", "2026-12-12 13:30:00");
        server.table("callcenter112").add(fresh);
        // The SwipeRefreshLayout keeps its listener in the private field mListener. Calling
        // onRefresh on it directly runs the same refresh a pull-down would, with no gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(section.getView().findViewById(R.id.swipe_refresh_layout), "mListener");
        refresh.onRefresh();
        // The list still stands at its end, so paging runs again to the new last ticket.
        await(() -> text(rows(list).get(0), R.id.id_ticket).equals("112-2612-0014"));
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // 13 is the 12 earlier tickets plus the one added before the refresh, again with no
            // footer left.
            return rows(list).size() == 13 && list.getAdapter().getItemCount() == 13;
        });

        // Row 1 is now the former first ticket, pushed down by the added one, so its id is the one
        // sent to the detail screen.
        rows(list).get(1).performClick();
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        assertEquals(DetailReport112Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("112-2612-0002", detail.getStringExtra("id"));
    }

    @Test
    public void detailShowsInvolvedSkpdLogAndMap() {
        signIn("lurah");
        // The detail screen takes the ticket id from the intent extra "id".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailReport112Activity.class).putExtra("id", "112-2612-0004");
        DetailReport112Activity activity = Robolectric.buildActivity(DetailReport112Activity.class, intent).setup().get();
        ViewSwitcher switcher = activity.findViewById(R.id.detailSwitcher);
        // Child 0 of the switcher holds the detail content. Waiting for it to be displayed and for
        // the ticket id to show means the server's reply has been bound.
        await(() -> switcher.getDisplayedChild() == 0 && text(activity.getWindow().getDecorView(), R.id.id_ticket).equals("112-2612-0004"));
        View screen = activity.getWindow().getDecorView();
        // The category is shown as the text of a Button.
        assertEquals("non-emergency", ((Button) activity.findViewById(R.id.category_layout)).getText().toString());
        assertEquals("Jalan Rusak", text(screen, R.id.tv_title));
        assertEquals("Closed - Selesai", text(screen, R.id.status));
        assertEquals("Jl. Teuku Umar No. 6", text(screen, R.id.location));
        assertEquals("Jalan Rusak di Jl. Teuku Umar, warga melapor lewat 112", text(screen, R.id.keterangan));
        RecyclerView skpd = activity.findViewById(R.id.rvLaporan_involved_skpd);
        assertEquals(Arrays.asList("Kelurahan Menteng", "Dinas Bina Marga"), texts(rows(skpd), R.id.name));

        // Several lists share the id rvLaporan, so the status log list is looked up inside
        // fragment_container_status.
        RecyclerView log = activity.findViewById(R.id.fragment_container_status).findViewById(R.id.rvLaporan);
        // Ticket 0004's log has four entries; the following assertion expects them newest first.
        await(() -> log.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("Closed - Selesai", "On Progress - Di Lokasi", "On Progress - Dalam Perjalanan", "Open - Diterima"),
                texts(rows(log), R.id.status));
        assertEquals("Dinas Bina Marga", text(rows(log).get(0), R.id.nama_skpd));

        // onMapReady is called by hand with FakeMap's map; the markers and camera target recorded
        // on it are then asserted.
        FakeMap map = new FakeMap();
        ((DetailCallcenter112Fragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentdetail112")).onMapReady(map.map);
        assertEquals("Lokasi", map.markers.get(0).title());
        assertEquals(new LatLng(-6.187, 106.833), map.camera.target);
    }

    @Test
    public void statusLogScreenListsTheTicketsLog() {
        signIn("lurah");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListStatuslog112Activity.class).putExtra("id", "112-2612-0002");
        ListStatuslog112Activity activity = Robolectric.buildActivity(ListStatuslog112Activity.class, intent).setup().get();
        assertEquals("Status Log", activity.getSupportActionBar().getTitle().toString());
        RecyclerView log = activity.findViewById(R.id.rvLaporan);
        // Ticket 0002 has two log entries, newest first.
        await(() -> log.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Petugas menuju lokasi", "Laporan diterima operator 112"), texts(rows(log), R.id.message));
    }

    @Test
    public void statusColoursFollowTheTicketsProgress() {
        signIn("lurah");
        Activity activity = Robolectric.buildActivity(ListStatuslog112Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListStatuslog112Activity.class).putExtra("id", "112-2612-0012")).setup().get();
        RecyclerView log = activity.findViewById(R.id.rvLaporan);
        // Ticket 0012's log covers every kind of status, so one screen shows all three colours.
        await(() -> log.getAdapter().getItemCount() == 4);
        List<View> rows = rows(log);
        // Closed is complete, handled (any other status) is in process, Open is waiting.
        assertEquals(color(R.color.complete), color(rows.get(0), R.id.status));
        assertEquals(color(R.color.complete), color(rows.get(0), R.id.sub_status));
        assertEquals(color(R.color.process), color(rows.get(1), R.id.status));
        assertEquals(color(R.color.process), color(rows.get(2), R.id.status));
        assertEquals(color(R.color.wait), color(rows.get(3), R.id.status));
        // getDrawable returns a new Drawable object each time, so the background is compared by
        // ConstantState, which drawables from the same resource share.
        assertSame(ContextCompat.getDrawable(activity, R.drawable.bg_label_wait).getConstantState(),
                rows.get(3).findViewById(R.id.bg_log_status).getBackground().getConstantState());
    }
}
