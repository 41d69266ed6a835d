/*
 * Checks the status log timeline inside a report detail. The test first edits the server's log
 * table so one entry carries a photo, signs in, opens the report from the list, then binds every
 * row of the timeline by hand and checks each entry's label, colour, people and photo. Tapping the
 * photo must open the full-screen image viewer with the photo URL as its extra.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.FullImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static com.synovia.crmmobile.ReportDetailTest.fromList;
import static com.synovia.crmmobile.ReportDetailTest.open;
import static com.synovia.crmmobile.ReportDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The status log timeline inside the report detail. */
@RunWith(RobolectricTestRunner.class)
public class StatusLogTest extends AppTest {

    @Test
    public void detailShowsTheReportsStatusLog() {
        // The officer's work entry carries a photo.
        for (JsonElement element : server.table("logs")) {
            // Only the Q1016 entry whose status_name is "in progres" gets a file, and that entry
            // is the third row checked below.
            JsonObject log = element.getAsJsonObject();
            if (log.get("id_report").getAsString().equals("Q1016") && log.get("status_name").getAsString().equals("in progres")) {
                log.addProperty("file", "http://127.0.0.1:18089/media/q1016-work.jpg");
            }
        }
        signIn("lurah");
        DetailReportActivity activity = open(fromList("Q1016", "LG-2612-1016", "location-based", "process"));
        // The timeline fragment is found by its tag; its adapter fills after the log request
        // returns, hence the wait for three items.
        Fragment log = activity.getSupportFragmentManager().findFragmentByTag("FragmentStatus");
        RecyclerView recycler = log.getView().findViewById(R.id.rvLaporan);
        await(() -> recycler.getAdapter().getItemCount() == 3);
        // Rows come in adapter order: the received entry, then the dispatch, then the work entry.
        List<View> rows = rows(recycler);

        View received = rows.get(0);
        assertEquals("Menunggu", text(received, R.id.log_status));
        assertEquals("09 Desember 2026 12:45", text(received, R.id.log_date));
        assertEquals("Laporan diterima", text(received, R.id.log_comment));
        // The first entry has neither assigner nor assignee and no file, so both blocks are GONE.
        assertEquals(View.GONE, received.findViewById(R.id.layout_from_to).getVisibility());
        assertEquals(View.GONE, received.findViewById(R.id.log_image).getVisibility());

        View dispatched = rows.get(1);
        assertEquals("Disposisi", text(dispatched, R.id.log_status));
        // The dispatch label is coloured with the dispatch colour resource, compared as a resolved
        // colour int.
        assertEquals(ContextCompat.getColor(activity, R.color.dispatch), ((TextView) dispatched.findViewById(R.id.log_status)).getCurrentTextColor());
        assertEquals("Mohon dicek ke lokasi", text(dispatched, R.id.log_comment));
        assertEquals("Dari", text(dispatched, R.id.label_user_assigner));
        assertEquals("lurah", text(dispatched, R.id.log_user_assign));
        assertEquals("Kepada", text(dispatched, R.id.label_user_tl));
        assertEquals("petugas", text(dispatched, R.id.log_user_tl));

        View worked = rows.get(2);
        assertEquals("Proses", text(worked, R.id.log_status));
        // The work entry hides the "from" part and labels its assignee with "Oleh" rather than
        // "Kepada".
        assertEquals(View.GONE, worked.findViewById(R.id.layout_from).getVisibility());
        assertEquals("Oleh", text(worked, R.id.label_user_tl));
        assertEquals("petugas", text(worked, R.id.log_user_tl));
        assertEquals(View.VISIBLE, worked.findViewById(R.id.log_image).getVisibility());
        worked.findViewById(R.id.log_image).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18089/media/q1016-work.jpg", image.getStringExtra("image"));
    }

    /** Each log entry bound into a row view by the timeline's own adapter. */
    static List<View> rows(RecyclerView recycler) {
        // Each position gets a fresh holder of its own view type and is bound through the adapter,
        // so a view exists for every entry however many the RecyclerView has laid out; an empty
        // adapter gives an empty list.
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The item views stay detached from the RecyclerView; they are only read and clicked.
            rows.add(holder.itemView);
        }
        return rows;
    }
}
