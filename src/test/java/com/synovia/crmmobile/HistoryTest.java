/*
 * Exercises MainDrawerActivity's history sections for two drawer entries. The test checks the tab
 * strip, each tab's rows and, for a pending ticket, the detail screen that the row opens. The page
 * helper reaches a tab's fragment through the ViewPager's FragmentPagerAdapter and waits for its
 * first refresh to end. The rows helper then creates and binds view holders straight from that
 * fragment's adapter, so rows are read without scrolling or layout. A ticket's dates are edited
 * relative to today before sign-in, which gives the remaining days a known value.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.fragment.ReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.synovia.crmmobile.ReportDetailTest.showsText;
import static com.synovia.crmmobile.ReportListTest.day;
import static com.synovia.crmmobile.ReportListTest.open;
import static com.synovia.crmmobile.ReportListTest.tab;
import static com.synovia.crmmobile.ReportListTest.text;
import static com.synovia.crmmobile.ReportListTest.traceNos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The drawer's Riwayat sections: completed reports, coordination and ticket history, pending (EWS) tickets. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTest extends AppTest {

    @Test
    public void historyListsCompletedCoordinatedTicketedAndPendingReports() {
        // A 14-day extension asked two days ago.
        JsonObject extension = server.find("tickets", "id", 1);
        // The finish date is set twelve days ahead, which is what the pending row's "12 hari lagi"
        // is expected to show.
        extension.addProperty("estimated_start", day(-2));
        extension.addProperty("estimated_finish", day(12));
        signIn("lurah");
        MainDrawerActivity activity = open("riwayatQlue");
        TabLayout tabs = activity.findViewById(R.id.tab_layout_report2);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        // A lurah gets these four tabs in this order. The positions 0 to 3 used below depend on
        // that order.
        assertEquals(Arrays.asList("Selesai", "Riwayat Koordinasi", "Riwayat Tiket", "Tertunda"), titles(tabs));

        // The expected order is the order the completed tab renders, which is not sorted by trace
        // number.
        assertEquals(Arrays.asList("LG-2612-1018", "LG-2612-1021", "LG-2612-1020", "LG-2612-1019"), traceNos(tab(activity, 0)));

        // The report this unit handed to another for coordination.
        tabs.getTabAt(1).select();
        // Rows are picked by a view that only coordination rows contain, so items of other view
        // types are skipped.
        View coordinated = rows(page(activity, 1), R.id.skpd_name).get(0);
        assertEquals("LG-2612-1025", text(coordinated, R.id.idreport));
        assertEquals("Dinas Bina Marga", text(coordinated, R.id.skpd_name));
        assertEquals("Koordinasi", text(coordinated, R.id.status));
        assertEquals("09 Desember 2026 11:48", text(coordinated, R.id.date));

        tabs.getTabAt(2).select();
        View ticket = rows(page(activity, 2), R.id.ticket_name).get(0);
        // The ticket tab prefixes the ticket number with "#" and joins it to the trace number. The
        // pending tab below shows the same pair without the prefix.
        assertEquals("#TKT-0001 - LG-2612-1010", text(ticket, R.id.idreport));
        assertEquals("Perpanjangan Waktu (EWS)", text(ticket, R.id.ticket_name));
        assertEquals("Disetujui", text(ticket, R.id.status));
        // An approved ticket colours its status with the complete colour and shows the response
        // block with its date.
        assertEquals(ContextCompat.getColor(activity, R.color.complete),
                ((TextView) ticket.findViewById(R.id.status)).getCurrentTextColor());
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.response).getVisibility());
        assertEquals("2026-12-10 12:00:00", text(ticket, R.id.response_date));

        tabs.getTabAt(3).select();
        // Only one pending ticket appears here, and its remaining days come from the finish date
        // set above.
        List<View> pending = rows(page(activity, 3), R.id.estimated_days);
        assertEquals(1, pending.size());
        assertEquals("TKT-0001 - LG-2612-1010", text(pending.get(0), R.id.ticket));
        assertEquals("12 hari lagi", text(pending.get(0), R.id.label_sisa_waktu));

        // A field officer sees only his completed reports, without the tab strip.
        signIn("petugas2");
        // After signing in again as a field officer, the strip is hidden and the pager count of 1
        // shows that only the completed list is built.
        MainDrawerActivity officer = open("riwayatQlue");
        assertEquals(View.GONE, officer.findViewById(R.id.tab_layout_report2).getVisibility());
        assertEquals(1, ((ViewPager) officer.findViewById(R.id.pager2)).getAdapter().getCount());
        assertEquals(Arrays.asList("LG-2612-1019"), traceNos(tab(officer, 0)));
    }

    @Test
    public void pendingRowOpensTheDetailInEwsMode() {
        signIn("lurah");
        // The riwayatRop entry lists a different pending ticket, this one for report 5001.
        MainDrawerActivity activity = open("riwayatRop");
        ((TabLayout) activity.findViewById(R.id.tab_layout_report2)).getTabAt(3).select();
        View row = rows(page(activity, 3), R.id.estimated_days).get(0);
        assertEquals("TKT-0002 - NL-2612-5001", text(row, R.id.ticket));
        // The remaining days are read from the row rather than computed, so the detail's figure
        // can be compared without knowing today's date.
        String daysLeft = text(row, R.id.estimated_days).replace(" hari lagi", "");
        row.performClick();
        // The click only records the intent, and ReportDetailTest.open then starts the detail from
        // it by hand.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailReportActivity.class.getName(), intent.getComponent().getClassName());

        // Report 5001 is in ticketing, yet its pending ticket shows it, with the extension's dates.
        DetailReportActivity detail = ReportDetailTest.open(intent);
        View screen = detail.getWindow().getDecorView();
        await(() -> text(screen, R.id.idreport).equals("NL-2612-5001"));
        // The ticketing notice must be absent. The extension block must be visible with its start
        // date, finish date, length, remaining days and remark.
        assertFalse(showsText(screen, "Laporan ini tidak dapat terlihat karena sedang berada dalam proses tiketing !"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ewp_layout).getVisibility());
        assertEquals("11 Desember 2026", text(screen, R.id.tgl_est_start));
        assertEquals("2026-12-18", text(screen, R.id.tgl_est_selesai));
        // est_selesai holds the extension's length in days, which is 7 between the start and
        // finish dates shown.
        assertEquals("7", text(screen, R.id.est_selesai));
        assertEquals(daysLeft, text(screen, R.id.sisa_waktu));
        assertEquals("Menunggu anggaran", text(screen, R.id.keterangan));
        // No follow-up is offered from here.
        await(() -> detail.findViewById(R.id.button_section).getVisibility() == View.GONE);
        // Each follow-up button is checked on its own as well as the section around it, because a
        // child's visibility is separate from its parent's.
        for (int id : new int[]{R.id.bt_tiketing, R.id.btn_process, R.id.btn_dispatch, R.id.btn_coordination, R.id.btn_complete}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }

    /**
     * Collects the tab labels in strip order so they can be compared as a single list.
     */
    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** A history page's fragment once its first load has finished. */
    private static Fragment page(MainDrawerActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager2);
        // The wait below only passes if getItem returns a fragment that the pager has attached,
        // because a fragment that was never attached has no view.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        // A page counts as loaded once its view exists and its SwipeRefreshLayout has stopped
        // refreshing.
        await(() -> page.getView() != null
                && !((SwipeRefreshLayout) page.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
        return page;
    }

    /** The data rows of a page (those holding the given view), each bound by the page's own adapter. */
    private static List<View> rows(Fragment page, int rowViewId) {
        RecyclerView recycler = page.getView().findViewById(R.id.rvLaporan);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a fresh holder of its own view type rather than the
            // RecyclerView's holder, so items that are off screen are bound too. Holders whose
            // layout lacks rowViewId are skipped and left unbound.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            if (holder.itemView.findViewById(rowViewId) != null) {
                adapter.bindViewHolder(holder, i);
                rows.add(holder.itemView);
            }
        }
        // The list is empty when no item's layout holds the view, and also when the adapter has no
        // items.
        return rows;
    }
}
