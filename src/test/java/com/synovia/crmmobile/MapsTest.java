/*
 * Checks three map screens: the drawer's map fragment, the per-state map activity and the
 * single-report map. Each is handed a FakeMap through onMapReady, and the test then reads back the
 * markers shown, the camera and the icons. The expected marker titles come from traces, which
 * filters the server's reports table, so the assertions follow the data rather than a fixed list.
 * titles and text turn the map and the report card into plain strings for comparison.
 */
package com.synovia.crmmobile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.MapMarkerReportActivity;
import com.synovia.crmmobile.views.activity.MapStateActivity;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuMapsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The report map: the server's reports as markers, the card a marker opens, and the single-report map. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The trace numbers of SKPD 1's location-based reports of the statuses, from the server's data. */
    private Set<String> traces(Integer... statuses) {
        // A TreeSet sorts and removes duplicates from the trace numbers, so comparing it with
        // titles ignores marker order.
        Set<String> traces = new TreeSet<>();
        for (JsonElement row : server.table("reports")) {
            JsonObject report = row.getAsJsonObject();
            // A report counts only when three things hold: its source is location-based, its unit
            // id is 1, and its status is among the arguments. With no arguments, Arrays.asList is
            // empty and the result is an empty set.
            if (report.get("sumber").getAsString().equals("location-based") && report.get("id_skpd").getAsInt() == 1
                    && Arrays.asList(statuses).contains(report.get("id_master_status").getAsInt())) {
                traces.add(report.get("trace_no").getAsString());
            }
        }
        return traces;
    }

    private static Set<String> titles(FakeMap map) {
        Set<String> titles = new TreeSet<>();
        for (FakeMap.Marker marker : map.shown()) {
            // Markers with a null title are left out, since a naturally ordered TreeSet throws on
            // null.
            if (marker.title() != null) {
                titles.add(marker.title());
            }
        }
        return titles;
    }

    @Test
    public void drawerMapShowsReportsAndMarkerOpensCardAndDetail() throws Exception {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        // The click replaces the drawer's fragment container, and idleMainLooper runs the pending
        // transaction before findFragmentById.
        activity.findViewById(R.id.mn_peta).performClick();
        idleMainLooper();
        SideMenuMapsFragment fragment = (SideMenuMapsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        View view = fragment.getView();
        ViewSwitcher switcher = view.findViewById(R.id.viewSwitcher);
        // The info panel starts visible, and its close button hides it.
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_info_map).getVisibility());
        view.findViewById(R.id.bt_close_info).performClick();
        assertEquals(View.GONE, view.findViewById(R.id.layout_info_map).getVisibility());

        FakeMap map = new FakeMap();
        // onMapReady is called by hand with the FakeMap's map object, so all of the fragment's map
        // work goes to it.
        fragment.onMapReady(map.map);
        // Close together, the reports first show as one cluster; zoomed in, each is a marker.
        await(() -> switcher.getDisplayedChild() == 1 && !map.shown().isEmpty());
        // The camera opens at zoom 11. The set built for statuses 2 to 6 has 21 traces, and after
        // zooming to 19 every one of them must appear as a titled marker.
        assertEquals(11f, map.camera.zoom, 0f);
        Set<String> all = traces(2, 3, 4, 5, 6);
        assertEquals(21, all.size());
        map.zoomTo(19);
        // containsAll is used, not equals, so the drawer map must show at least these reports.
        await(() -> titles(map).containsAll(all));

        // The privacy row shows for report 1001 and hides for 1018, so the card is refilled on
        // every tap, not only the first.
        map.tap(map.shown("LG-2612-1001"));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_report).getVisibility());
        assertEquals("LG-2612-1001", text(view, R.id.report_id));
        assertEquals("Menunggu", text(view, R.id.report_status));
        assertEquals(View.VISIBLE, view.findViewById(R.id.layout_privacy_list).getVisibility());
        map.tap(map.shown("LG-2612-1018"));
        assertEquals("Selesai", text(view, R.id.report_status));
        assertEquals(View.GONE, view.findViewById(R.id.layout_privacy_list).getVisibility());

        // The detail button acts on the last tapped marker, so the intent carries report 1018's
        // id, trace number and source.
        view.findViewById(R.id.report_detail).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailReportActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Q1018", detail.getStringExtra("id"));
        assertEquals("LG-2612-1018", detail.getStringExtra("trace_no"));
        assertEquals("location-based", detail.getStringExtra("sumber"));
    }

    @Test
    public void mapStateShowsThatStateOnly() throws Exception {
        signIn("lurah");
        // Each case pairs a state extra with the comma-separated statuses its map must show. For
        // monitoring, split gives 2, 4 and 5, and all three are passed to traces.
        String[][] cases = {{"process", "3"}, {"complete", "6"}, {"monitoring", "2,4,5"}};
        for (String[] state : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapStateActivity.class).putExtra("state", state[0]);
            MapStateActivity activity = Robolectric.buildActivity(MapStateActivity.class, intent).setup().get();
            // This activity holds the map fragment under the tag fragmentmap, and it is looked up
            // by that tag.
            SideMenuMapsFragment fragment = (SideMenuMapsFragment) activity.getSupportFragmentManager().findFragmentByTag("fragmentmap");
            FakeMap map = new FakeMap();
            fragment.onMapReady(map.map);
            map.zoomTo(19);
            List<Integer> statuses = new ArrayList<>();
            for (String status : state[1].split(",")) {
                statuses.add(Integer.parseInt(status));
            }
            Set<String> expected = traces(statuses.toArray(new Integer[0]));
            // equals is required here, so the state map must show exactly the reports of its
            // statuses and nothing else.
            await(() -> titles(map).equals(expected));
        }
    }

    @Test
    public void singleReportMapMarksReportByStatusColour() {
        signIn("lurah");
        // The extras the report detail's address row hands on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapMarkerReportActivity.class)
                .putExtra("report_id", "Q1015").putExtra("latitude", -6.191).putExtra("longitude", 106.833)
                .putExtra("report_status_id", 3);
        MapMarkerReportActivity activity = Robolectric.buildActivity(MapMarkerReportActivity.class, intent).setup().get();
        assertEquals("Lokasi Laporan #Q1015", activity.getSupportActionBar().getTitle().toString());
        ViewSwitcher switcher = activity.findViewById(R.id.viewSwitcher);
        assertEquals(0, switcher.getDisplayedChild());

        FakeMap map = new FakeMap();
        activity.onMapReady(map.map);
        // The switcher moves from child 0 to child 1 by the time onMapReady returns, with no wait
        // in between.
        assertEquals(1, switcher.getDisplayedChild());
        // Only one marker is shown, placed at the coordinates from the extras, with the camera
        // centred there at zoom 15.
        assertEquals(1, map.shown().size());
        assertEquals(-6.191, map.shown().get(0).position.latitude, 1e-9);
        assertEquals(106.833, map.shown().get(0).position.longitude, 1e-9);
        assertEquals(15f, map.camera.zoom, 0f);
        assertEquals(-6.191, map.camera.target.latitude, 1e-9);
        // Status 3 must choose the orange place icon. Bitmap.sameAs compares it pixel by pixel
        // with the drawable rendered by render.
        assertTrue(map.icons.get(0).sameAs(render(activity, R.drawable.ic_place_orange_24dp)));
    }

    private static Bitmap render(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // The bitmap takes the drawable's intrinsic size. A drawable reporting -1 for either side
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
