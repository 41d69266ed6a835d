/*
 * Checks the report list's filter dialog under Robolectric against the test server held in server,
 * signed in as city-level users. Each test opens the drawer's non-location section, opens the
 * dialog from the list's button, fills its fields by typing, by the date picker, by the place
 * picker screen and by the source chooser, then saves. It then checks the rows the list reloads
 * and the chips left in tagFilter. Reset, from either the list or the dialog, must bring back the
 * full open list. Row reading and the load check come from ReportListTest, so each await on
 * loaded(list) marks the end of a first-page reload.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;
import com.synovia.crmmobile.views.fragment.DialogFullscreenFilterFragment;
import com.synovia.crmmobile.views.fragment.ReportFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import static com.synovia.crmmobile.ReportListTest.loaded;
import static com.synovia.crmmobile.ReportListTest.open;
import static com.synovia.crmmobile.ReportListTest.tab;
import static com.synovia.crmmobile.ReportListTest.traceNos;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The report list's filter dialog: its fields and pickers, the chips it leaves, and reset. */
@RunWith(RobolectricTestRunner.class)
public class ReportFilterTest extends AppTest {

    /** Open non-location reports of the city's region, newest first, as user "walikota" sees them. */
    private static final List<String> OPEN = Arrays.asList("NL-2612-5002", "NL-2612-5011", "NL-2612-5004",
            "NL-2612-5001", "NL-2612-5003", "NL-2612-5009");

    /**
     * Fills every field at once, so only report 5004 can match, and then checks one chip per field
     * in the order the dialog writes them.
     */
    @Test
    public void filterByEveryFieldShowsChipsAndResetClearsThem() {
        signIn("walikota");
        MainDrawerActivity activity = open("laporanRop");
        ReportFragment list = tab(activity, 0);
        assertEquals(OPEN, traceNos(list));

        DialogFullscreenFilterFragment dialog;
        // The dialog is opened while this thread holds the server object's monitor, and the checks
        // inside expect the source list not to have arrived yet.
        synchronized (server) {
            dialog = openFilter(list);
            // OK in the source picker before the sources have arrived picks nothing.
            dialog.getView().findViewById(R.id.et_sumber).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // With no sources loaded, confirming the empty chooser must leave the field blank
            // rather than fail.
            assertEquals("", text(dialog.getView(), R.id.et_sumber));
        }
        View form = dialog.getView();
        // For user walikota the source row is shown; the second test varies the user level and
        // checks only the place pickers.
        assertEquals(View.VISIBLE, form.findViewById(R.id.sumber_layout).getVisibility());
        // Date, through the date picker.
        form.findViewById(R.id.et_tanggal_val).performClick();
        // The picker is shown as a fragment, so the main looper must run before findFragmentByTag
        // can find it.
        idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month is zero-based, as in Calendar, so 11 is December and the field reads
        // 2026-12-10.
        picker.onDayOfMonthSelected(2026, 11, 10);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        assertEquals("2026-12-10", text(form, R.id.et_tanggal_val));
        ((EditText) form.findViewById(R.id.et_keyword)).setText("cikini");
        ((EditText) form.findViewById(R.id.et_nomor_laporan)).setText("NL-2612-5004");
        // SKPD and kelurahan, each picked in the picker screen.
        pick(activity, form, R.id.et_skpd, "Kelurahan Menteng");
        pick(activity, form, R.id.et_kelurahan, "Menteng");
        assertEquals("Kelurahan Menteng", text(form, R.id.et_skpd));
        assertEquals("Menteng", text(form, R.id.et_kelurahan));
        // Source, from the list the server gives.
        await(() -> !((List<?>) ReflectionHelpers.getField(dialog, "datasource")).isEmpty());
        form.findViewById(R.id.et_sumber).performClick();
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = sources.getListView();
        assertEquals("Email", items.getAdapter().getItem(3));
        // Position 3 is also passed as the row id; it is the entry already checked to be "Email".
        items.performItemClick(null, 3, 3);
        sources.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running the looper lets the chooser's confirm reach the field before it is read.
        idleMainLooper();
        assertEquals("Email", text(form, R.id.et_sumber));
        // Picking this radio orders by follow-up, and its label becomes the chip "Tindak Lanjut".
        form.findViewById(R.id.radioUpdated).performClick();

        form.findViewById(R.id.bt_save).performClick();
        // Saving starts a first-page reload that shows the refresh spinner, so waiting for
        // loaded(list) waits for the filtered answer.
        await(() -> loaded(list));
        assertEquals(Collections.singletonList("NL-2612-5004"), traceNos(list));
        assertEquals(View.VISIBLE, list.getView().findViewById(R.id.filterLayout).getVisibility());
        // One chip per filled field, in a fixed order: date, keyword, report number, SKPD,
        // kelurahan, source, and last the order label.
        assertEquals(Arrays.asList("2026-12-10", "cikini", "NL-2612-5004", "Kelurahan Menteng", "Menteng", "Email",
                "Tindak Lanjut"), chips(list));

        // The list's own reset button, not the dialog's, must also hide the chip bar and reload
        // the unfiltered list.
        list.getView().findViewById(R.id.bt_reset_filter).performClick();
        await(() -> loaded(list));
        assertEquals(OPEN, traceNos(list));
        assertEquals(View.GONE, list.getView().findViewById(R.id.filterLayout).getVisibility());
    }

    /**
     * Checks that blank fields send nothing, that the dialog reopens on the filter in force, that
     * its reset clears all fields, and that the user level decides which place pickers show.
     */
    @Test
    public void filterFieldsMapToTheQuery() {
        // Report 5003 was followed up last, so it leads when ordered by follow-up.
        server.find("reports", "id", 5003).addProperty("updated_at", "2026-12-11 18:00:00");
        signIn("walikota");
        ReportFragment list = tab(open("laporanRop"), 0);

        // Blank fields are not sent: nothing filters and no chip shows; an order label is sent as its key.
        DialogFullscreenFilterFragment dialog = openFilter(list);
        dialog.getView().findViewById(R.id.radioUpdated).performClick();
        dialog.getView().findViewById(R.id.bt_save).performClick();
        await(() -> loaded(list));
        // Only the order was set, so the order label is the sole chip.
        assertEquals(Collections.singletonList("Tindak Lanjut"), chips(list));
        assertEquals("NL-2612-5003", traceNos(list).get(0));
        // All 6 open reports still show; only their order changed, with 5003 first by its newer
        // updated_at.
        assertEquals(6, traceNos(list).size());

        // The dialog opens again on the current filter; keyword and order hold.
        dialog = openFilter(list);
        assertTrue(((RadioButton) dialog.getView().findViewById(R.id.radioUpdated)).isChecked());
        ((EditText) dialog.getView().findViewById(R.id.et_keyword)).setText("lampu");
        dialog.getView().findViewById(R.id.bt_save).performClick();
        await(() -> loaded(list));
        // Both reports match "lampu", and the follow-up order kept from before still puts 5003
        // ahead of 5011.
        assertEquals(Arrays.asList("NL-2612-5003", "NL-2612-5011"), traceNos(list));
        assertEquals(Arrays.asList("lampu", "Tindak Lanjut"), chips(list));

        // The dialog's own reset drops every field.
        dialog = openFilter(list);
        // The keyword saved before is shown again when the dialog is reopened.
        assertEquals("lampu", text(dialog.getView(), R.id.et_keyword));
        dialog.getView().findViewById(R.id.bt_reset).performClick();
        await(() -> loaded(list));
        assertEquals(OPEN, traceNos(list));
        // After the dialog's reset the chip bar is gone, as after the list's reset.
        assertEquals(View.GONE, list.getView().findViewById(R.id.filterLayout).getVisibility());

        // Which place pickers show follows the user level.
        int[][] levels = {{4, View.VISIBLE, View.VISIBLE}, {6, View.GONE, View.VISIBLE}, {8, View.GONE, View.GONE},
                {9, View.GONE, View.GONE}, {7, View.VISIBLE, View.VISIBLE}};
        for (int[] level : levels) {
            // The level is stored before the dialog is opened, so the new dialog lays out its
            // pickers for that level.
            SessionHandler.getInstance(list.getActivity()).updateUserLevel(String.valueOf(level[0]));
            View form = openFilter(list).getView();
            assertEquals(level[1], form.findViewById(R.id.et_skpd).getVisibility());
            assertEquals(level[1], form.findViewById(R.id.tv_skpd).getVisibility());
            assertEquals(level[2], form.findViewById(R.id.et_kelurahan).getVisibility());
            assertEquals(level[2], form.findViewById(R.id.tv_kel).getVisibility());
            // Each dialog is closed and the looper run before the next level opens another dialog
            // under the same tag.
            form.findViewById(R.id.bt_close).performClick();
            idleMainLooper();
        }
    }

    /** Opens the filter dialog from the list's button. */
    private static DialogFullscreenFilterFragment openFilter(ReportFragment list) {
        // The list's floating button opens the filter dialog rather than an add screen.
        list.getView().findViewById(R.id.fab_add).performClick();
        // The dialog is added by a fragment transaction, which commits only when the main looper
        // runs.
        idleMainLooper();
        return (DialogFullscreenFilterFragment) list.getParentFragmentManager().findFragmentByTag("dialogFilter");
    }

    /** Taps a place field, picks the named row in the picker screen it starts, and hands the choice back. */
    private static void pick(Activity host, View form, int field, String name) {
        form.findViewById(field).performClick();
        // Robolectric records the started intent but does not start the picker, so the picker is
        // built here from that same intent.
        Intent request = shadowOf(host).getNextStartedActivity();
        assertEquals(ListSkpdActivity.class.getName(), request.getComponent().getClassName());
        ListSkpdActivity picker = Robolectric.buildActivity(ListSkpdActivity.class, request).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rvLaporan);
        // The picker fills its rows from the server, so the test waits until at least one row
        // exists.
        await(() -> rows.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each row is created and bound through the adapter directly, so every row is reached
            // without scrolling or layout, and binding fills the name compared below.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (name.equals(text(holder.itemView, R.id.skpd_name))) {
                // Only the first row whose name matches is tapped; if no row matches, nothing is
                // tapped and the isFinishing check fails.
                holder.itemView.performClick();
                break;
            }
        }
        assertTrue(picker.isFinishing());
        // The picker's result code and data are handed to the host as the answer to its own
        // request, and the looper is run so the form field shows the choice.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleMainLooper();
    }

    /**
     * Reads the chip texts in child order from the filter bar; Objects.toString turns a null text
     * into the string "null".
     */
    private static List<String> chips(ReportFragment list) {
        ViewGroup tags = list.getView().findViewById(R.id.tagFilter);
        List<String> chips = new ArrayList<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            chips.add(Objects.toString(((TextView) tags.getChildAt(i)).getText()));
        }
        return chips;
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView and with a NullPointerException
     * if parent lacks the id.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
