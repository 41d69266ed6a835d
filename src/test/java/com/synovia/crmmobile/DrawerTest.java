/*
 * Checks MainDrawerActivity's navigation. It covers which fragment fills fragment_container and
 * which action bar title is set for each drawer row, and which activity the header, bell and menu
 * items start. It also covers how the sumber and action launch extras pick a section and tab.
 * section and title read the current state after each click, once idleMainLooper has let pending
 * fragment transactions run. tab waits longer because the report sections set their pager after a
 * delay, and launch builds each activity from MainDrawerActivity.newIntent plus the two extras.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.synovia.crmmobile.views.activity.MenuBarLayoutActivity;
import com.synovia.crmmobile.views.activity.NotificationActivity;
import com.synovia.crmmobile.views.activity.ProfilActivity;
import com.synovia.crmmobile.views.fragment.Callcenter112Fragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuDashboardFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuProfileFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuHistoryFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuHistoryROPFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuMapsFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuReportFragment;
import com.synovia.crmmobile.views.fragment.SideMenu.SideMenuReportROPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The drawer shell: its rows, header, menu and the launch extras that open a section. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends AppTest {

    /**
     * Whatever fragment currently fills the container; tests compare its exact class.
     */
    private static Fragment section(MainDrawerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static String title(MainDrawerActivity activity) {
        // The title is read as text, so the dashboard's expected title is the empty string.
        return activity.getSupportActionBar().getTitle().toString();
    }

    /** The report section's tab once its delayed setup has run: 0 monitoring, 1 process. */
    private static int tab(MainDrawerActivity activity) {
        // Advancing the main looper by 400 ms runs tasks posted with delays up to that. The
        // pager's tab is read only afterwards.
        idleMainLooper(400, TimeUnit.MILLISECONDS);
        return ((ViewPager) section(activity).getView().findViewById(R.id.pager2)).getCurrentItem();
    }

    @Test
    public void drawerRowsOpenTheirSections() {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        // Lets the first fragment transaction commit so the dashboard is in the container.
        idleMainLooper();
        assertEquals(MenuDashboardFragment.class, section(activity).getClass());

        // Both groups are expanded before the loop clicks their rows.
        activity.findViewById(R.id.mn_toggle_laporan).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_laporan_expand).getVisibility());
        activity.findViewById(R.id.mn_toggle_riwayat).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lyt_riwayat_expand).getVisibility());

        // Each row holds the clicked id, the expected fragment class and the expected title. The
        // dashboard row comes last, with an empty title, so the loop ends back at the starting
        // section.
        Object[][] rows = {
                {R.id.mn_laporan_qlue, SideMenuReportFragment.class, "Laporan Geotagging"},
                {R.id.mn_laporan_rop, SideMenuReportROPFragment.class, "Laporan Non-Geotagging"},
                {R.id.mn_laporan_callcenter, Callcenter112Fragment.class, "Call Center 112"},
                {R.id.mn_riwayat_qlue, SideMenuHistoryFragment.class, "Riwayat Laporan Geotagging"},
                {R.id.mn_riwayat_rop, SideMenuHistoryROPFragment.class, "Riwayat Laporan Non-Geotagging"},
                {R.id.mn_peta, SideMenuMapsFragment.class, "Peta Lokasi Laporan"},
                {R.id.mn_pengaturan, MenuProfileFragment.class, "Pengaturan"},
                {R.id.mn_dashboard, MenuDashboardFragment.class, ""},
        };
        for (Object[] row : rows) {
            activity.findViewById((Integer) row[0]).performClick();
            // The click's transaction must run before the container and title are read.
            idleMainLooper();
            assertEquals(row[1], section(activity).getClass());
            assertEquals(row[2], title(activity));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ic_logo_crm).getVisibility());
    }

    @Test
    public void headerMenuAndBellOpenTheirScreens() {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        assertEquals("Budi Santoso", ((TextView) activity.findViewById(R.id.tvfullname)).getText().toString());
        assertEquals("lurah", ((TextView) activity.findViewById(R.id.tvusername)).getText().toString());
        // The SKPD name comes from row 1 of the server's skpd table, so the check follows the seed
        // data.
        assertEquals(server.find("skpd", "id", 1).get("skpd_name").getAsString(),
                ((TextView) activity.findViewById(R.id.tvkelurahan)).getText().toString());

        activity.findViewById(R.id.profileLayout).performClick();
        assertEquals(ProfilActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.ic_notification).performClick();
        assertEquals(NotificationActivity.class.getName(), nextStarted(activity));

        // Help and about both open MenuBarLayoutActivity, told apart only by the param extra,
        // "faq" or "about".
        shadowOf(activity).clickMenuItem(R.id.action_bantuan);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(MenuBarLayoutActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("faq", help.getStringExtra("param"));
        shadowOf(activity).clickMenuItem(R.id.action_tentang);
        assertEquals("about", shadowOf(activity).getNextStartedActivity().getStringExtra("param"));
    }

    @Test
    public void launchExtrasOpenSectionAndTab() {
        signIn("lurah");
        // sumber picks the section; action 3 is expected to select tab 1, process.
        MainDrawerActivity qlue = launch("laporanQlue", 3);
        assertEquals(SideMenuReportFragment.class, section(qlue).getClass());
        assertEquals("Laporan Geotagging", title(qlue));
        assertEquals(1, tab(qlue));
        // A later visit from the drawer opens the monitoring tab, not the launch's process tab.
        qlue.findViewById(R.id.mn_dashboard).performClick();
        idleMainLooper();
        qlue.findViewById(R.id.mn_laporan_qlue).performClick();
        idleMainLooper();
        assertEquals(0, tab(qlue));

        // For the ROP section, action 6 is expected to select tab 1 as well.
        MainDrawerActivity rop = launch("laporanRop", 6);
        assertEquals(SideMenuReportROPFragment.class, section(rop).getClass());
        assertEquals("Laporan Non-Geotagging", title(rop));
        assertEquals(1, tab(rop));

        // The history sections open with action 0; only their class and title are checked.
        MainDrawerActivity history = launch("riwayatQlue", 0);
        assertEquals(SideMenuHistoryFragment.class, section(history).getClass());
        assertEquals("Riwayat Laporan Geotagging", title(history));
        MainDrawerActivity historyRop = launch("riwayatRop", 0);
        assertEquals(SideMenuHistoryROPFragment.class, section(historyRop).getClass());
        assertEquals("Riwayat Laporan Non-Geotagging", title(historyRop));
    }

    /**
     * Each call builds and sets up a new activity from an intent holding both extras; earlier
     * activities are left running.
     */
    private static MainDrawerActivity launch(String sumber, int action) {
        Intent intent = MainDrawerActivity.newIntent(RuntimeEnvironment.getApplication())
                .putExtra("sumber", sumber).putExtra("action", action);
        return Robolectric.buildActivity(MainDrawerActivity.class, intent).setup().get();
    }
}
