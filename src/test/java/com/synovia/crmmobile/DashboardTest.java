/*
 * Checks that the drawer's side summary and the dashboard's pie chart show report counts per
 * status. It runs MainDrawerActivity and DashboardActivity against the test server's tables under
 * different signed-in users. Expected totals come either from skpdOneTotals, which recounts the
 * server's reports table, or from fixed strings for the seeded data. Tests edit server rows in
 * place, click Refresh or Retry, then wait with await until the views match. totals reads the five
 * counts from any view holding the tv_sum ids, and tapSlice turns a slice index into a touch point
 * so the highlighted status row can be checked.
 */
package com.synovia.crmmobile;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The status totals: the drawer's summary and the dashboard's pie chart, both sources added by status. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    /**
     * The order of these ids fixes the order of the totals string: wait, process, dispatch,
     * coordination, complete. That matches slice indices 0 to 4 and statuses 2 to 6 in
     * skpdOneTotals.
     */
    private static final int[] SUMS = {R.id.tv_sum_wait, R.id.tv_sum_process, R.id.tv_sum_dispatch,
            R.id.tv_sum_coordination, R.id.tv_sum_complete};

    /** The five totals a summary view shows, wait to complete. */
    private static String totals(View view) {
        StringBuilder out = new StringBuilder();
        for (int id : SUMS) {
            // The separator goes only between values, so five counts read like "10 5 4 4 6" with
            // no leading space. A view lacking one of the ids makes findViewById return null and
            // getText throw.
            out.append(out.length() == 0 ? "" : " ").append(((TextView) view.findViewById(id)).getText());
        }
        return out.toString();
    }

    /** The counts of SKPD 1's reports of both sources, by status 2..6, from the server's data. */
    private String skpdOneTotals() {
        // One counter per status, 2 through 6.
        int[] totals = new int[5];
        for (JsonElement row : server.table("reports")) {
            JsonObject report = row.getAsJsonObject();
            // Only SKPD 1 is counted; the lurah summary is expected to equal exactly these counts.
            if (report.get("id_skpd").getAsInt() == 1) {
                // The status is shifted down by two to index the array, so status 2 lands in
                // totals[0] and status 6 in totals[4]. A status outside 2..6 throws
                // ArrayIndexOutOfBoundsException.
                totals[report.get("id_master_status").getAsInt() - 2]++;
            }
        }
        return totals[0] + " " + totals[1] + " " + totals[2] + " " + totals[3] + " " + totals[4];
    }

    private static View drawerSummary(MainDrawerActivity activity) {
        // The summary fragment is found by tag in the activity's own manager, while the chart sits
        // one level deeper.
        return activity.getSupportFragmentManager().findFragmentByTag("fragmentsummaryside").getView();
    }

    private static View dashboardChart(MainDrawerActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The chart fragment lives in the child manager of whatever page fills fragment_container,
        // so this works only while the dashboard page is shown there.
        return page.getChildFragmentManager().findFragmentByTag("fragmentone").getView();
    }

    @Test
    public void drawerTotalsRefreshAndRetry() {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View summary = drawerSummary(activity);
        // Snapshot the expected counts before any edit, so later totals can be compared against
        // it.
        String before = skpdOneTotals();
        await(() -> totals(summary).equals(before));

        // A waiting report is completed elsewhere; Refresh shows it.
        server.find("reports", "id", 1001).addProperty("id_master_status", 6);
        String after = skpdOneTotals();
        assertNotEquals(before, after);
        summary.findViewById(R.id.bt_refresh).performClick();
        await(() -> totals(summary).equals(after));

        // A failed load shows the error and Retry loads again.
        SessionHandler session = SessionHandler.getInstance(RuntimeEnvironment.getApplication());
        String token = session.getToken();
        // A wrong token makes the next load fail; the test expects the error layout with the
        // session message and the content hidden.
        session.updateToken("expired");
        summary.findViewById(R.id.bt_refresh).performClick();
        await(() -> summary.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, summary.findViewById(R.id.content_layout).getVisibility());
        assertEquals("Sesi Anda telah berakhir, silakan masuk kembali",
                ((TextView) summary.findViewById(R.id.error_msg)).getText().toString());
        // The real token goes back before Retry, so the retry succeeds and must show the post-edit
        // counts.
        session.updateToken(token);
        summary.findViewById(R.id.btn_retry).performClick();
        await(() -> summary.findViewById(R.id.content_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, summary.findViewById(R.id.error_layout).getVisibility());
        assertEquals(after, totals(summary));
    }

    @Test
    public void dashboardChartShowsTotalsAndTappedSliceMarksItsRow() {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View page = dashboardChart(activity);
        // Seeded data for lurah gives 10 + 5 + 4 + 4 + 6 = 29 reports.
        await(() -> totals(page).equals("10 5 4 4 6"));
        PieChart chart = page.findViewById(R.id.chartpie);
        // The center text holds the sum, 29, and the complete share: 6 / 29 = 20.69% to two
        // decimals.
        assertEquals("29\n20.69% laporan selesai", chart.getCenterText().toString());
        // One slice per status, each the status's total.
        List<PieEntry> slices = chart.getData().getDataSet().getEntries();
        assertEquals(5, slices.size());
        assertEquals(10f, slices.get(0).getY(), 0f);
        assertEquals(6f, slices.get(4).getY(), 0f);
        assertEquals(View.VISIBLE, chart.getVisibility());

        // Slice 4 is complete: its label must turn bold in the complete chart colour. Tapping
        // slice 1, process, then moves the bold to the process total.
        tapSlice(chart, 4);
        TextView complete = page.findViewById(R.id.tv_label_complete);
        assertTrue(bold(complete));
        assertEquals(activity.getColor(R.color.complete_chart), complete.getCurrentTextColor());
        tapSlice(chart, 1);
        assertFalse(bold(complete));
        assertTrue(bold(page.findViewById(R.id.tv_sum_process)));

        // The same chart, on its own screen.
        DashboardActivity dashboard = Robolectric.setupActivity(DashboardActivity.class);
        // The chart fragment uses the same "fragmentone" tag in DashboardActivity's own manager
        // and is expected to show the same counts.
        View chartFragment = dashboard.getSupportFragmentManager().findFragmentByTag("fragmentone").getView();
        await(() -> totals(chartFragment).equals("10 5 4 4 6"));
    }

    @Test
    public void chartRetryAfterAFailedSecondSourceShowsFreshTotals() {
        signIn("petugas2");
        // The ROP totals fail once: one of its reports has lost its officer field.
        JsonObject rop = server.find("reports", "id", 5006);
        // The removed element is kept so the very same value can be put back before Retry.
        JsonElement officer = rop.remove("assigned_to");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View page = dashboardChart(activity);
        await(() -> page.findViewById(R.id.error_layout).getVisibility() == View.VISIBLE);

        // Meanwhile the dispatched location-based report is completed; Retry shows it.
        rop.add("assigned_to", officer);
        server.find("reports", "id", 1007).addProperty("id_master_status", 6);
        page.findViewById(R.id.btn_retry).performClick();
        // With the field restored and report 1007 completed, petugas2's counts go from 0 1 1 0 1
        // to 0 1 0 0 2: the dispatch count moves to complete.
        await(() -> totals(page).equals("0 1 0 0 2"));
    }

    @Test
    public void totalsAddBothSourcesByStatus() {
        // petugas2 has one ROP report in process, one location-based in dispatch and one complete.
        signIn("petugas2");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View summary = drawerSummary(activity);
        View page = dashboardChart(activity);
        // Both views add both sources, so each must show the same sums. That is 3 reports, 1
        // complete, so 1 / 3 gives 33.33% in the center text.
        await(() -> totals(summary).equals("0 1 1 0 1") && totals(page).equals("0 1 1 0 1"));
        assertEquals("3\n33.33% laporan selesai", ((PieChart) page.findViewById(R.id.chartpie)).getCenterText().toString());

        // No report in either source: the chart gives way to the empty message.
        signIn("camat");
        // A fresh activity is built after the new sign-in, so its loads run as camat.
        MainDrawerActivity empty = Robolectric.setupActivity(MainDrawerActivity.class);
        View emptyPage = dashboardChart(empty);
        await(() -> emptyPage.findViewById(R.id.emptyData).getVisibility() == View.VISIBLE);
        // With nothing to count, every total reads zero and the chart itself is hidden.
        assertEquals("0 0 0 0 0", totals(emptyPage));
        assertEquals(View.GONE, emptyPage.findViewById(R.id.chartpie).getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerDashboardFitsAllRowsAboveTheRankingOnAPhone() {
        // Native graphics: text measured as on a device.
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        View page = dashboardChart(activity);
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View ranking = dashboard.getChildFragmentManager().findFragmentByTag("fragmenttwo").getView();
        // Measure only once the counts have loaded and the ranking card is shown, so the layout
        // holds real content.
        await(() -> totals(page).equals("10 5 4 4 6") && ranking.findViewById(R.id.cardView).isShown());
        int wait = page.findViewById(R.id.layout_wait).getHeight();
        assertTrue(wait > 0);
        // Every status row must share the wait row's nonzero height.
        for (int id : new int[]{R.id.layout_process, R.id.layout_dispatch, R.id.layout_coordination, R.id.layout_complete}) {
            assertEquals(wait, page.findViewById(id).getHeight());
        }
        int[] complete = new int[2];
        int[] list = new int[2];
        page.findViewById(R.id.layout_complete).getLocationInWindow(complete);
        View pager = ranking.findViewById(R.id.pager);
        pager.getLocationInWindow(list);
        // The complete row's bottom, its window y plus the row height, must sit at or above the
        // pager's top, and the pager must have height. So all five rows fit above the ranking on a
        // 360 by 780 dp screen.
        assertTrue(complete[1] + wait <= list[1] && pager.getHeight() > 0);
    }

    private static boolean bold(TextView view) {
        // A null typeface counts as not bold, and the style must equal BOLD exactly, so
        // BOLD_ITALIC does not count.
        return view.getTypeface() != null && view.getTypeface().getStyle() == Typeface.BOLD;
    }

    /** Draws the chart as laid out and taps the middle of a slice; slices run clockwise from 3 o'clock. */
    private static void tapSlice(PieChart chart, int index) {
        // Pending main-thread work runs first so the chart has its data and size before it is
        // drawn and touched.
        idleMainLooper();
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        List<PieEntry> slices = chart.getData().getDataSet().getEntries();
        float total = 0;
        float before = 0;
        // before adds the values of the slices ahead of index; total adds all of them.
        for (int i = 0; i < slices.size(); i++) {
            before += i < index ? slices.get(i).getY() : 0;
            total += slices.get(i).getY();
        }
        // Angle to the slice's middle. With 10 5 4 4 6 and index 4: (23 + 3) / 29 × 360 ≈ 322.8
        // degrees. For index 1: (10 + 2.5) / 29 × 360 ≈ 155.2 degrees.
        double angle = Math.toRadians((before + slices.get(index).getY() / 2) / total * 360);
        float density = chart.getResources().getDisplayMetrics().density;
        float centerX = chart.getWidth() / 2f;
        // This puts the center at half the height plus 2.5 × density pixels.
        float centerY = (chart.getHeight() + 5 * density) / 2f;
        // The tap point lies a quarter of the chart's smaller side from the center, along the
        // computed angle.
        float r = Math.min(chart.getWidth(), chart.getHeight()) / 4f;
        float x = centerX + (float) (r * Math.cos(angle));
        // Screen y grows downward, so a growing angle moves clockwise from 3 o'clock, matching the
        // slice order.
        float y = centerY + (float) (r * Math.sin(angle));
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
