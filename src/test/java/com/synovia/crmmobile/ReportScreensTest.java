/*
 * Checks report screens opened on their own rather than through the drawer, under Robolectric
 * against the test server. From the main menu it follows the buttons to the report screen and both
 * history lists, building each started activity from the intent Robolectric recorded. It opens the
 * history screen and the search form directly by intent, and drives the search form's kelurahan
 * picker and date picker. Rows are read by binding adapter items, filtered by a view id that only
 * data rows hold, with report numbers read through ReportListTest's text helper.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.views.activity.HistoryActivity;
import com.synovia.crmmobile.views.activity.ListHistoryCoordinationActivity;
import com.synovia.crmmobile.views.activity.ListHistoryTicketActivity;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;
import com.synovia.crmmobile.views.activity.ReportActivity;
import com.synovia.crmmobile.views.activity.SearchReportActivity;
import com.synovia.crmmobile.views.fragment.ReportFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.synovia.crmmobile.ReportListTest.loaded;
import static com.synovia.crmmobile.ReportListTest.text;
import static com.synovia.crmmobile.ReportListTest.traceNos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The stand-alone report screens: the tabbed report and history lists, and the search form. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest extends AppTest {

    /**
     * The menu's buttons start each screen only as a recorded intent, so each screen is built here
     * from the next started intent.
     */
    @Test
    public void reportAndHistoryScreensOpenFromTheMenuAndByTheirIntents() {
        signIn("lurah");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();

        // The process button opens the report screen on its second tab.
        menu.findViewById(R.id.btn_qlue_process).performClick();
        ReportActivity reports = Robolectric.buildActivity(ReportActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        ViewPager pager = reports.findViewById(R.id.pager);
        // The screen opens on tab index 1, "Dikerjakan", as asked for by the process button.
        assertEquals(1, pager.getCurrentItem());
        // The toolbar's map icon has no action, so it is not shown.
        assertFalse(reports.findViewById(R.id.bt_report_map).isShown());
        assertEquals(Arrays.asList("Pemantauan", "Dikerjakan", "Selesai"), titles(reports.findViewById(R.id.tab_layout_report)));
        ReportFragment process = (ReportFragment) page(pager, 1);
        // Waiting also for 3 rows makes sure the rows read next come from the finished load.
        await(() -> loaded(process) && traceNos(process).size() == 3);
        assertEquals(Arrays.asList("LG-2612-1015", "LG-2612-1017", "LG-2612-1016"), traceNos(process));

        // The two history buttons open the unit's location-based ticket and coordination history.
        menu.findViewById(R.id.btn_history_ticket).performClick();
        Activity tickets = Robolectric.buildActivity(ListHistoryTicketActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // The first ticket row shows ticket number and report number together, as "#TKT-0001 -
        // LG-2612-1010".
        assertEquals("#TKT-0001 - LG-2612-1010", text(rows(tickets.findViewById(R.id.rvLaporan), R.id.ticket_name).get(0), R.id.idreport));
        menu.findViewById(R.id.btn_history_koordinasi).performClick();
        Activity coordination = Robolectric.buildActivity(ListHistoryCoordinationActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("LG-2612-1025", text(rows(coordination.findViewById(R.id.rvLaporan), R.id.skpd_name).get(0), R.id.idreport));

        // The history screen, by its intent, holds both histories of one source.
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class).putExtra("sumber", "non-location-based")).setup().get();
        assertEquals(Arrays.asList("Riwayat Tiket", "Riwayat Koordinasi"), titles(history.findViewById(R.id.tab_layout_history)));
        ViewPager historyPager = history.findViewById(R.id.pager);
        assertEquals("#TKT-0002 - NL-2612-5001",
                text(rows(page(historyPager, 0).getView().findViewById(R.id.rvLaporan), R.id.ticket_name).get(0), R.id.idreport));
        assertEquals("NL-2612-5011",
                text(rows(page(historyPager, 1).getView().findViewById(R.id.rvLaporan), R.id.skpd_name).get(0), R.id.idreport));
    }

    /**
     * Picks a kelurahan through the picker screen and a date through the date picker, then checks
     * that the form shows both.
     */
    @Test
    public void searchFormPicksAKelurahanAndADate() {
        signIn("walikota");
        SearchReportActivity search = Robolectric.buildActivity(SearchReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchReportActivity.class)).setup().get();

        search.findViewById(R.id.etKelurahan).performClick();
        Intent request = shadowOf(search).getNextStartedActivity();
        assertEquals(ListSkpdActivity.class.getName(), request.getComponent().getClassName());
        ListSkpdActivity picker = Robolectric.buildActivity(ListSkpdActivity.class, request).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvLaporan);
        await(() -> rows.getAdapter().getItemCount() > 0);
        // The loop has no break, so every row named "Gondangdia" is tapped.
        for (View row : rows(rows, R.id.skpd_name)) {
            if (text(row, R.id.skpd_name).equals("Gondangdia")) {
                row.performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // The result goes straight to the form, and the field is read with no looper run in
        // between.
        shadowOf(search).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Gondangdia", text(search.getWindow().getDecorView(), R.id.etKelurahan));

        // The date is two days from today, so the check holds on any day and the format is the one
        // ReportListTest.day uses.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 2);
        search.findViewById(R.id.etTanggal).performClick();
        idleMainLooper();
        DatePickerDialog dates = (DatePickerDialog) search.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Calendar's zero-based month goes to the picker unchanged, matching how it numbers
        // months.
        dates.onDayOfMonthSelected(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dates.getDialog().findViewById(R.id.mdtp_ok).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()),
                text(search.getWindow().getDecorView(), R.id.etTanggal));
    }

    private static List<String> titles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        return titles;
    }

    /** A pager's page once its view exists. */
    private static Fragment page(ViewPager pager, int position) {
        // The page fragment is taken from the adapter, and the await waits until it has a view.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        await(() -> page.getView() != null);
        return page;
    }

    /** The data rows of a list (those holding the given view) once its first rows are in, each bound by its own adapter. */
    private static List<View> rows(RecyclerView recycler, int rowViewId) {
        // Waiting for a first item keeps the loop below from reading an empty list before the
        // server has answered.
        await(() -> recycler.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            // Items without rowViewId, such as a spinner row, are skipped and left unbound.
            if (holder.itemView.findViewById(rowViewId) != null) {
                adapter.bindViewHolder(holder, i);
                rows.add(holder.itemView);
            }
        }
        return rows;
    }
}
