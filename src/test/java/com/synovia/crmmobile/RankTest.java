/*
 * Checks the ranking panel nested in the drawer's first page. It covers the grade tabs, the region
 * and category pickers, the highlight on the user's own unit, and the error shown when regions
 * fail. ranking reaches the panel through the page's child fragment manager, list finds a tab's
 * GradeFragment by its grade argument, and tab flattens that tab's visible rows into one string
 * for comparison. Picking a category or region is stored in the session, so the last test writes
 * the session before it creates each new activity.
 */
package com.synovia.crmmobile;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.grade.views.GradeFragment;
import com.synovia.crmmobile.utils.SessionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The SKPD ranking under the dashboard: category and region pickers, grade tabs, own SKPD. */
@RunWith(RobolectricTestRunner.class)
// A phone-sized screen, text measured as on a device: on the default small one the ranking below
// the status rows has no room for its list.
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankTest extends AppTest {

    private static Fragment ranking(MainDrawerActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The ranking is a child of the page fragment, so it is found by its tag through the
        // page's child manager, not the activity's.
        return page.getChildFragmentManager().findFragmentByTag("fragmenttwo");
    }

    /** A grade tab's list of SKPDs, once it has a view. */
    private static RecyclerView list(Fragment ranking, String grade) {
        for (Fragment child : ranking.getChildFragmentManager().getFragments()) {
            // Tabs whose fragment has no view yet are skipped, so list returns null for a grade
            // whose tab has not been created. The no-grade tab's argument is the string null.
            if (child instanceof GradeFragment && child.getView() != null && grade.equals(child.getArguments().getString("grade"))) {
                return child.getView().findViewById(R.id.rvLaporan);
            }
        }
        return null;
    }

    /** The rows a grade tab shows, as "number. name", joined by ", ". */
    private static String tab(Fragment ranking, String grade) {
        // Idling first lets pending adapter updates and layout finish before the rows are read.
        idleMainLooper();
        RecyclerView list = list(ranking, grade);
        if (list == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        // Only laid-out children are read, so the string lists the rows on screen; this is why the
        // screen size is fixed above. An empty tab gives an empty string, while a tab without a
        // view gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.append(i == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.no)).getText())
                    .append(". ").append(((TextView) row.findViewById(R.id.nama_skpd)).getText());
        }
        return out.toString();
    }

    private static TextView name(Fragment ranking, String grade, int index) {
        return list(ranking, grade).getChildAt(index).findViewById(R.id.nama_skpd);
    }

    @Test
    public void rankingByCategoryRegionAndGrade() {
        signIn("lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        Fragment ranking = ranking(activity);
        View view = ranking.getView();
        await(() -> "1. Kelurahan Tebet Barat, 2. Kelurahan Menteng".equals(tab(ranking, "B")));
        assertEquals("Kondisi Bulan Desember 2026 Per tanggal 11 Desember 2026",
                ((TextView) view.findViewById(R.id.keterangan_waktu_nilai)).getText().toString());
        assertEquals("KELURAHAN", ((TextView) view.findViewById(R.id.et_skpd)).getText().toString());
        assertEquals("Semua Wilayah", ((TextView) view.findViewById(R.id.et_wilayah)).getText().toString());
        TabLayout tabs = view.findViewById(R.id.tab_layout_rank);
        // There are six tabs: grades A to E and a last tab for no grade.
        assertEquals(6, tabs.getTabCount());
        assertEquals("\u00f8", tabs.getTabAt(5).getText().toString());
        assertEquals("", tab(ranking, "A"));
        assertEquals("1. Kelurahan Gondangdia", tab(ranking, "null"));
        // The user's own SKPD stands out.
        TextView own = name(ranking, "B", 1);
        // Row 1 of grade B must be orange and bold, while row 0 must not be orange.
        assertEquals(activity.getColor(R.color.orange_600), own.getCurrentTextColor());
        assertEquals(Typeface.BOLD, own.getTypeface().getStyle());
        assertNotEquals(activity.getColor(R.color.orange_600), name(ranking, "B", 0).getCurrentTextColor());

        // Region: Jakarta Pusat.
        view.findViewById(R.id.et_wilayah).performClick();
        AlertDialog regions = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = regions.getListView();
        assertEquals("Semua Wilayah", choices.getAdapter().getItem(0));
        assertEquals("Jakarta Pusat", choices.getAdapter().getItem(1));
        // performItemClick checks item 1 in the region list, and the positive button then applies
        // it.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, 1);
        regions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "1. Kelurahan Menteng".equals(tab(ranking, "B")));
        assertEquals("Jakarta Pusat", ((TextView) view.findViewById(R.id.et_wilayah)).getText().toString());

        // Category: Dinas.
        view.findViewById(R.id.et_skpd).performClick();
        MaterialDialog categories = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The category dialog lists its items in a RecyclerView, so the looper is idled to create
        // the second item's holder before it is fetched.
        idleMainLooper();
        categories.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        categories.getActionButton(DialogAction.POSITIVE).performClick();
        await(() -> "1. Dinas Bina Marga".equals(tab(ranking, "C")));
        assertEquals("DINAS", ((TextView) view.findViewById(R.id.et_skpd)).getText().toString());
        // After the switch to the dinas category, grade B holds nothing.
        assertEquals("", tab(ranking, "B"));
        SessionHandler session = SessionHandler.getInstance(RuntimeEnvironment.getApplication());
        // The choices are kept in the session: the category as dinas, and the region as id 1, the
        // entry picked at position 1.
        assertEquals("dinas", session.getSkpdRank());
        assertEquals(1, session.getIdWilayahRank());
    }

    @Test
    public void failedRegionListIsShown() {
        signIn("lurah");
        // The server cannot read its regions.
        server.db.addProperty("wilayah", "rusak");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        // The failure shows as text somewhere in the window, and showsText searches the decor view
        // for it.
        await(() -> ReportDetailTest.showsText(activity.getWindow().getDecorView(), "error nih : 500"));
    }

    @Test
    public void tabsFilterByCategoryAndGrade() {
        signIn("camat");
        SessionHandler session = SessionHandler.getInstance(RuntimeEnvironment.getApplication());
        // A grade is matched within the chosen category only; no grade is its own tab.
        String[][] cases = {
                {"kecamatan", "", "", "", "1. Kecamatan Tebet", "", ""},
                {"bumd", "", "", "", "", "", "1. PD Pasar Jaya"},
                {"walikota", "1. Walikota Jakarta Pusat", "", "", "", "", ""},
        };
        String[] grades = {"A", "B", "C", "D", "E", "null"};
        for (String[] expected : cases) {
            // Both session values are set before the activity is built, so the new ranking panel
            // opens on that category.
            session.updateSkpdRank(expected[0]);
            session.updateSkpdCategoryRank(expected[0]);
            Fragment ranking = ranking(Robolectric.setupActivity(MainDrawerActivity.class));
            // listed finds the first non-empty tab, counting from 1 because expected[0] is the
            // category. For bumd it reaches 6, giving grades[5], the no-grade tab.
            int listed = 1;
            while (expected[listed].isEmpty()) {
                listed++;
            }
            String grade = grades[listed - 1];
            String names = expected[listed];
            // Waiting on the one filled tab shows the data has arrived. Every tab is then compared
            // without waiting, with the category and grade as the assertion message.
            await(() -> names.equals(tab(ranking, grade)));
            for (int i = 0; i < grades.length; i++) {
                assertEquals(expected[0] + " " + grades[i], expected[i + 1], tab(ranking, grades[i]));
            }
        }
    }
}
