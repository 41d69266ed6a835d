/*
 * Checks the report lists of the drawer's location-based and non-location sections against the
 * test server: the tab titles, paging by pages of 10, pull-to-refresh, the empty and error states,
 * and what each row shows. The helpers below open a section through MainDrawerActivity's launch
 * extras, take a tab's ReportFragment from the pager, and read rows by binding each adapter item
 * into a fresh view. A first-page load counts as finished once the refresh spinner stops, and a
 * next page is pending while the adapter holds more items than report rows. ReportFilterTest and
 * ReportScreensTest reuse these helpers, so a change to them changes what those tests check.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.views.fragment.ReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The report lists of the drawer's Laporan sections: tabs, paging, refresh, states and rows. */
@RunWith(RobolectricTestRunner.class)
public class ReportListTest extends AppTest {

    /** Open location-based reports of SKPD 1, newest first: the 14 that user "lurah" sees. */
    private static final List<String> OPEN = Arrays.asList("LG-2612-1009", "LG-2612-1006", "LG-2612-1003",
            "LG-2612-1012", "LG-2612-1008", "LG-2612-1005", "LG-2612-1014", "LG-2612-1002", "LG-2612-1011",
            "LG-2612-1010", "LG-2612-1007", "LG-2612-1004", "LG-2612-1013", "LG-2612-1001");

    /**
     * User lurah sees 14 open reports, so the first page holds 10, the second page holds 4, and a
     * third empty page ends paging.
     */
    @Test
    public void drawerSectionsListBothTabsAndPageToTheEnd() {
        signIn("lurah");
        MainDrawerActivity activity = open("laporanQlue");
        TabLayout tabs = activity.findViewById(R.id.tab_layout_report2);
        assertEquals("Pemantauan", tabs.getTabAt(0).getText().toString());
        assertEquals("Dikerjakan", tabs.getTabAt(1).getText().toString());

        ReportFragment monitoring = tab(activity, 0);
        // The first page holds 10 rows, with the footer still asking for more.
        assertEquals(OPEN.subList(0, 10), traceNos(monitoring));
        assertTrue(hasFooter(monitoring));
        scrollToEnd(monitoring);
        // The second page adds the last 4 rows, giving 14.
        await(() -> traceNos(monitoring).size() == 14);
        // The third page comes back empty: paging ends and the spinner row goes.
        scrollToEnd(monitoring);
        await(() -> !hasFooter(monitoring));
        assertEquals(OPEN, traceNos(monitoring));

        tabs.getTabAt(1).select();
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager2)).getCurrentItem());
        // The process tab is loaded only once it is selected, which tab() then awaits.
        assertEquals(Arrays.asList("LG-2612-1015", "LG-2612-1017", "LG-2612-1016"), traceNos(tab(activity, 1)));

        // The non-location section lists other reports for the same user: 4 open and 2 in process.
        MainDrawerActivity rop = open("laporanRop");
        assertEquals(Arrays.asList("NL-2612-5002", "NL-2612-5004", "NL-2612-5001", "NL-2612-5003"), traceNos(tab(rop, 0)));
        assertEquals(Arrays.asList("NL-2612-5005", "NL-2612-5006"), traceNos(tab(rop, 1)));
    }

    /**
     * After paging to the end, a refresh must drop the pages already held, start again from page
     * one, and page on afresh.
     */
    @Test
    public void pullToRefreshReloadsFromTheFirstPage() throws Exception {
        signIn("lurah");
        ReportFragment monitoring = tab(open("laporanQlue"), 0);
        scrollToEnd(monitoring);
        await(() -> traceNos(monitoring).size() == 14);
        scrollToEnd(monitoring);
        await(() -> !hasFooter(monitoring));

        // Report 1005 is taken on meanwhile, so it leaves the open list.
        server.find("reports", "id", 1005).addProperty("id_master_status", 3);
        // The refresh again fetches the first page only: 10 rows and the footer.
        pullToRefresh(monitoring);
        await(() -> loaded(monitoring));
        assertEquals(10, traceNos(monitoring).size());
        assertTrue(hasFooter(monitoring));
        scrollToEnd(monitoring);
        // Paging now ends at 13, since the 14 open reports lost 1005.
        await(() -> traceNos(monitoring).size() == 13);
        assertFalse(traceNos(monitoring).contains("LG-2612-1005"));
    }

    /**
     * Covers the empty list, a connection failure shown on refresh, recovery through the retry
     * button, and paging after a failed next page.
     */
    @Test
    public void emptyListAndServerErrorWithRetry() throws Exception {
        // The sub-district office has no location-based reports.
        signIn("camat");
        ReportFragment empty = tab(open("laporanQlue"), 0);
        // In the empty case the empty message shows while the list layout stays visible, unlike
        // the error case below.
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.emptyData).getVisibility());
        assertEquals(View.VISIBLE, empty.getView().findViewById(R.id.layout_report).getVisibility());
        assertEquals(0, traceNos(empty).size());

        signIn("lurah");
        ReportFragment monitoring = tab(open("laporanQlue"), 0);
        // With the server stopped, the refresh fails and the error layout replaces the list.
        server.stop();
        pullToRefresh(monitoring);
        await(() -> loaded(monitoring));
        View view = monitoring.getView();
        assertEquals(View.VISIBLE, view.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.layout_report).getVisibility());
        assertEquals(monitoring.getString(R.string.message_connection_problem),
                ((TextView) view.findViewById(R.id.error_code)).getText().toString());

        // A fresh server is started and the user signs in again before the retry.
        server = ApiServer.start();
        signIn("lurah");
        // Retry reloads the first page: the error layout hides and 10 rows are back.
        view.findViewById(R.id.btn_retry).performClick();
        await(() -> loaded(monitoring));
        assertEquals(View.GONE, view.findViewById(R.id.error_layout).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_report).getVisibility());
        assertEquals(OPEN.subList(0, 10), traceNos(monitoring));

        // A next page that fails to arrive does not stop paging once the list is pulled again.
        server.stop();
        scrollToEnd(monitoring);
        // The sleep lets the failing next-page request end before the looper runs, so its failure
        // reaches the list.
        Thread.sleep(300);
        idleMainLooper();
        server = ApiServer.start();
        signIn("lurah");
        pullToRefresh(monitoring);
        await(() -> loaded(monitoring));
        // Going back to the top first makes the next scroll to the end a real move, so the
        // next-page load can start again.
        recycler(monitoring).scrollToPosition(0);
        idleMainLooper();
        scrollToEnd(monitoring);
        await(() -> traceNos(monitoring).size() == 14);
    }

    /**
     * Deadlines are set relative to today, so the labels checked below hold whatever day the test
     * runs.
     */
    @Test
    public void rowsShowStatusSourceDeadlinePrivacyAndOwnWork() {
        // Deadlines 3 days ahead, 2 days past and today must read "3 hari lagi", "melewati batas
        // waktu" and "jatuh tempo".
        server.find("reports", "id", 1002).addProperty("estimated_at", day(3));
        server.find("reports", "id", 1003).addProperty("estimated_at", day(-2));
        server.find("reports", "id", 1010).addProperty("estimated_at", day(0));
        signIn("lurah");
        MainDrawerActivity activity = open("laporanQlue");
        ReportFragment monitoring = tab(activity, 0);
        scrollToEnd(monitoring);
        await(() -> traceNos(monitoring).size() == 14);

        assertEquals("3 hari lagi", text(row(monitoring, "LG-2612-1002"), R.id.label_ewp));
        assertEquals("melewati batas waktu", text(row(monitoring, "LG-2612-1003"), R.id.label_ewp));
        assertEquals("jatuh tempo", text(row(monitoring, "LG-2612-1010"), R.id.label_ewp));
        // Report 1005 has no deadline, is not private and waits, so its deadline and privacy views
        // are hidden.
        View plain = row(monitoring, "LG-2612-1005");
        assertEquals(View.GONE, plain.findViewById(R.id.layout_ewp).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.layout_privacy_list).getVisibility());
        assertEquals(View.GONE, plain.findViewById(R.id.overlay_image).getVisibility());
        assertStatus(plain, "Menunggu", R.color.wait);
        assertEquals("Jalan Rusak", text(plain, R.id.report_category));

        View dispatched = row(monitoring, "LG-2612-1006");
        assertStatus(dispatched, "Disposisi", R.color.dispatch);
        assertEquals("JAKI", text(dispatched, R.id.report_source));
        // The source label is coloured by source: JAKI in the complete colour, qlue in the
        // dispatch colour.
        assertColour(R.color.complete, dispatched, R.id.report_source);
        View coordinated = row(monitoring, "LG-2612-1008");
        assertStatus(coordinated, "Koordinasi", R.color.coordination);
        assertEquals("qlue", text(coordinated, R.id.report_source));
        assertColour(R.color.dispatch, coordinated, R.id.report_source);
        // A private report shows both the privacy label and the image overlay.
        View secret = row(monitoring, "LG-2612-1007");
        assertEquals(View.VISIBLE, secret.findViewById(R.id.layout_privacy_list).getVisibility());
        assertEquals(View.VISIBLE, secret.findViewById(R.id.overlay_image).getVisibility());

        // In process: the marker shows on the reports this user took on.
        ReportFragment process = tab(activity, 1);
        View mine = row(process, "LG-2612-1015");
        assertStatus(mine, "Proses", R.color.process);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.view_can_process).getVisibility());
        assertEquals(View.GONE, row(process, "LG-2612-1016").findViewById(R.id.view_can_process).getVisibility());

        // Non-geotagging rows show the category name and no privacy overlay.
        ReportFragment ropProcess = tab(open("laporanRop"), 1);
        View ropMine = row(ropProcess, "NL-2612-5005");
        assertEquals(View.VISIBLE, ropMine.findViewById(R.id.view_can_process).getVisibility());
        assertEquals("SMS", text(ropMine, R.id.report_source));
        // The expected category is read from the server's own record, not written out here.
        assertEquals(server.find("reports", "id", 5005).get("category_name").getAsString(), text(ropMine, R.id.report_category));
        View ropPrivate = row(ropProcess, "NL-2612-5006");
        assertEquals(View.GONE, ropPrivate.findViewById(R.id.view_can_process).getVisibility());
        assertEquals(View.GONE, ropPrivate.findViewById(R.id.overlay_image).getVisibility());
    }

    // ---- helpers, also used by ReportFilterTest

    /** The drawer opened on a section by its launch extras, once the section has set up its tabs. */
    static MainDrawerActivity open(String sumber) {
        Intent intent = MainDrawerActivity.newIntent(RuntimeEnvironment.getApplication())
                .putExtra("sumber", sumber).putExtra("action", 0);
        MainDrawerActivity activity = Robolectric.buildActivity(MainDrawerActivity.class, intent).setup().get();
        // Idling with a duration moves the looper clock on by 400 ms, so tasks posted with a delay
        // up to then also run.
        idleMainLooper(400, TimeUnit.MILLISECONDS);
        return activity;
    }

    /** A tab's list once its load has finished. */
    static ReportFragment tab(MainDrawerActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.pager2);
        // Assumes getItem returns the fragment the pager shows; the await needs that fragment's
        // view and its first load to be done.
        ReportFragment list = (ReportFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        await(() -> loaded(list));
        return list;
    }

    /** No first-page load is running (each one shows the refresh spinner until its answer). */
    static boolean loaded(ReportFragment list) {
        // A fragment with no view yet counts as not loaded, so waiting on this also waits for the
        // view to be made.
        return list.getView() != null
                && !((SwipeRefreshLayout) list.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing();
    }

    private static RecyclerView recycler(ReportFragment list) {
        return list.getView().findViewById(R.id.rvLaporan);
    }

    /** The report rows of the list, each bound into a row view by the list's own adapter. */
    static List<View> rows(ReportFragment list) {
        RecyclerView recycler = recycler(list);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recycler, adapter.getItemViewType(i));
            // Only items whose view holds report_id count; the paging spinner row lacks it and is
            // skipped unbound.
            if (holder.itemView.findViewById(R.id.report_id) != null) {
                adapter.bindViewHolder(holder, i);
                rows.add(holder.itemView);
            }
        }
        return rows;
    }

    /**
     * Returns the report numbers in adapter order, which is the order the list shows.
     */
    static List<String> traceNos(ReportFragment list) {
        List<String> traceNos = new ArrayList<>();
        for (View row : rows(list)) {
            traceNos.add(text(row, R.id.report_id));
        }
        return traceNos;
    }

    /**
     * Throws AssertionError rather than returning null, so a missing report fails the test at
     * once.
     */
    static View row(ReportFragment list, String traceNo) {
        for (View row : rows(list)) {
            if (text(row, R.id.report_id).equals(traceNo)) {
                return row;
            }
        }
        throw new AssertionError("no row " + traceNo);
    }

    /** The spinner row that stands for the next page. */
    static boolean hasFooter(ReportFragment list) {
        // Any adapter item that is not a report row counts; for example 11 items against 10 report
        // rows means the spinner row is there.
        return recycler(list).getAdapter().getItemCount() > rows(list).size();
    }

    /** Scrolls the last row into view, as a user's fling to the end does. */
    static void scrollToEnd(ReportFragment list) {
        RecyclerView recycler = recycler(list);
        // The last position includes the spinner row, so scrolling there is what asks for the next
        // page.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        idleMainLooper();
    }

    /** Pulls the list down: the refresh layout calls its listener. */
    static void pullToRefresh(ReportFragment list) throws Exception {
        // The listener is read from SwipeRefreshLayout's private field by reflection and called
        // directly, which needs the field to keep the name mListener.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getView().findViewById(R.id.swipe_refresh_layout))).onRefresh();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertStatus(View row, String name, int colour) {
        assertEquals(name, text(row, R.id.report_status));
        assertColour(colour, row, R.id.report_status);
    }

    private static void assertColour(int colour, View row, int id) {
        // Compares the resolved colour value, not the resource id, against the text's current
        // colour.
        assertEquals(ContextCompat.getColor(row.getContext(), colour), ((TextView) row.findViewById(id)).getCurrentTextColor());
    }

    /** The date some days from today, as the server writes it. */
    static String day(int days) {
        // Calendar.add rolls over month and year ends, and Locale.US keeps the digits ASCII; for
        // example day(-2) gives the date two days before today.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }
}
