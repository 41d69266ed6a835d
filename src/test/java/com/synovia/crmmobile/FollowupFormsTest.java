/*
 * Drives the process, dispatch and coordination forms end to end: a test opens a report detail,
 * taps a follow-up button, starts the form from the intent that tap sent, fills it in and submits,
 * then checks the result dialog, the drawer screen it returns to, and the rows the server changed.
 * Helpers build each activity with Robolectric from an intent the app started, and pick and rows
 * work the officer and unit pickers through their own adapters. Server state is read and edited
 * through AppTest's server tables, so field and log checks reflect what the forms sent. The picker
 * tests also cover search, a remote setting and failed reloads.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.synovia.crmmobile.views.activity.FormCoordinationActivity;
import com.synovia.crmmobile.views.activity.FormDispatchActivity;
import com.synovia.crmmobile.views.activity.FormProcessActivity;
import com.synovia.crmmobile.views.activity.ListPetugasActivity;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.synovia.crmmobile.ReportDetailTest.fromList;
import static com.synovia.crmmobile.ReportDetailTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The process, dispatch and coordination forms, opened from the report detail's buttons. */
@RunWith(RobolectricTestRunner.class)
public class FollowupFormsTest extends AppTest {

    /** Opens the report's detail, taps the button and starts the form with the intent it sent. */
    static <T extends Activity> T form(String id, String traceNo, String sumber, String state, int button, Class<T> type) {
        // Always opens from the list named by state, with the same four arguments as
        // ReportDetailTest's helper.
        DetailReportActivity detail = open(fromList(id, traceNo, sumber, state));
        detail.findViewById(button).performClick();
        // Builds the form with the exact intent the detail started, so it gets the extras a real
        // tap would pass; setup takes it to a resumed, visible state.
        return Robolectric.buildActivity(type, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    static String title(androidx.appcompat.app.AppCompatActivity activity) {
        // Throws NullPointerException when the activity has no support action bar or no title.
        return activity.getSupportActionBar().getTitle().toString();
    }

    /**
     * Three overloads because View, Activity and Dialog share no findViewById supertype; each
     * casts to TextView and throws when the id is missing.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Types the note, taps submit and OK in the confirmation, and waits for the result dialog. */
    static Dialog submit(Activity form, int note, String text) {
        ((EditText) form.findViewById(note)).setText(text);
        // The click only opens a confirmation; idling the main looper lets it show before its OK
        // is tapped.
        form.findViewById(R.id.btn_submit).performClick();
        idleMainLooper();
        // The newest dialog must be the confirmation opened by the click; if validation stops the
        // submit there is none to tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // The answer arrives later, so this polls until the newest dialog is showing and has a
        // message view, the mark of the result dialog rather than the confirmation.
        await(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.message_text) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the dialog's OK and returns the report section and tab of the drawer it opens. */
    static String drawerAfter(Dialog dialog, Activity form) {
        dialog.findViewById(R.id.bt_ok).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        // The drawer must be started with FLAG_ACTIVITY_CLEAR_TOP; the test fails when the flag is
        // missing.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainDrawerActivity drawer = Robolectric.buildActivity(MainDrawerActivity.class, intent).setup().get();
        // Advances the main looper's clock by 400 ms, running tasks posted with delays up to that,
        // before the section and tab are read.
        idleMainLooper(400, TimeUnit.MILLISECONDS);
        Fragment section = drawer.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        int tab = ((ViewPager) section.getView().findViewById(R.id.pager2)).getCurrentItem();
        // Tab 0 reads as monitoring and any other index as process, so tab 1 gives
        // SideMenuReportFragment process.
        return section.getClass().getSimpleName() + " " + (tab == 0 ? "monitoring" : "process");
    }

    /** The row views of a picker's list, each bound by the picker's own adapter. */
    static List<View> rows(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.rvLaporan);
        // Waits for the first load; a list that stays empty waits until await gives up.
        await(() -> list.getAdapter().getItemCount() > 0);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A fresh holder is created and bound for every position instead of reading laid-out
            // children, so all items are returned whether or not the list laid them out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * Reads one TextView per row, in row order; a row without that id throws.
     */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(text(row, id));
        }
        return texts;
    }

    /** Taps the picker field, starts the picker it asks for, taps a row and hands the result back. */
    static Activity pick(Activity form, int field, Class<? extends Activity> type, int row) {
        form.findViewById(field).performClick();
        // The request is kept so the result can be paired with it in receiveResult.
        Intent request = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(type, request).setup().get();
        // row is a zero-based adapter position.
        rows(picker).get(row).performClick();
        // A row click must finish the picker, or there is no result to hand back.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the form as if the picker had returned;
        // idling then lets the form fill in its field.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idleMainLooper();
        return picker;
    }

    /** The newest status log entry of a report. */
    JsonObject lastLog(String idReport) {
        // Scans the whole logs table and keeps the last match, so newest means last in table
        // order; null when the report has no log, and an entry without id_report throws.
        JsonObject last = null;
        for (JsonElement log : server.table("logs")) {
            if (log.getAsJsonObject().get("id_report").getAsString().equals(idReport)) {
                last = log.getAsJsonObject();
            }
        }
        return last;
    }

    String field(int id, String name) {
        // Finds the report by numeric id; a JSON null gives null, while a missing field makes the
        // next line throw.
        JsonElement value = server.find("reports", "id", id).get(name);
        return value.isJsonNull() ? null : value.getAsString();
    }

    @Test
    public void processNeedsACommentAndTakesTheReport() {
        signIn("lurah");
        FormProcessActivity form = form("Q1001", "LG-2612-1001", "location-based", "monitoring", R.id.btn_process, FormProcessActivity.class);
        assertEquals("Form Proses #LG-2612-1001", title(form));

        // Kept to show that a submit failing validation opens no dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_submit).performClick();
        idleMainLooper();
        // An empty note gets the required-field error and the submit stops there.
        assertEquals(form.getString(R.string.error_field_required), ((EditText) form.findViewById(R.id.keterangan)).getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        Dialog result = submit(form, R.id.keterangan, "Segera ditangani");
        assertEquals("Status laporan LG-2612-1001 telah diubah menjadi in proses!", text(result, R.id.message_text));
        assertEquals("SideMenuReportFragment process", drawerAfter(result, form));
        // Process changes the report's status and owner in the server table.
        assertEquals("3", field(1001, "id_master_status"));
        assertEquals("4", field(1001, "id_user"));
        JsonObject log = lastLog("Q1001");
        // The log keeps the typed note and the user who took the report.
        assertEquals("in progres", log.get("status_name").getAsString());
        assertEquals("Segera ditangani", log.get("comment").getAsString());
        assertEquals("lurah", log.get("worker_username").getAsString());
    }

    @Test
    public void dispatchSendsTheReportToThePickedOfficer() {
        signIn("lurah");
        FormDispatchActivity form = form("Q1001", "LG-2612-1001", "location-based", "monitoring", R.id.btn_dispatch, FormDispatchActivity.class);
        assertEquals("Form Disposisi Petugas #LG-2612-1001", title(form));

        // Picks the second row of the nearest-first list; the field then shows that officer's
        // name.
        pick(form, R.id.et_petugas, ListPetugasActivity.class, 1);
        assertEquals("Yanti Susanti", text(form, R.id.et_petugas));
        Dialog result = submit(form, R.id.et_keterangan, "Tolong dicek ke lokasi");
        assertEquals("Status laporan LG-2612-1001 telah diubah menjadi Disposisi Petugas!", text(result, R.id.message_text));
        assertEquals("SideMenuReportFragment monitoring", drawerAfter(result, form));
        assertEquals("4", field(1001, "id_master_status"));
        // The report is assigned to the picked officer, and the log names that officer as worker,
        // not the user who signed in.
        assertEquals("7", field(1001, "assigned_to"));
        JsonObject log = lastLog("Q1001");
        assertEquals("disposisi", log.get("status_name").getAsString());
        assertEquals("petugas2", log.get("worker_username").getAsString());
        assertEquals("Tolong dicek ke lokasi", log.get("comment").getAsString());
    }

    @Test
    public void coordinationHandsTheReportToThePickedUnit() {
        signIn("lurah");
        FormCoordinationActivity form = form("Q1001", "LG-2612-1001", "location-based", "monitoring", R.id.btn_coordination, FormCoordinationActivity.class);
        assertEquals("Form Koordinasi #LG-2612-1001", title(form));

        // Picks the first unit; its id becomes the report's unit and its name goes into the log.
        pick(form, R.id.et_skpd, ListSkpdActivity.class, 0);
        assertEquals("Dinas Bina Marga", text(form, R.id.et_skpd));
        Dialog result = submit(form, R.id.et_keterangan, "Mohon dibantu perbaikan jalan");
        assertEquals("Status laporan LG-2612-1001 telah diubah menjadi Koordinasi!", text(result, R.id.message_text));
        assertEquals("SideMenuReportFragment monitoring", drawerAfter(result, form));
        assertEquals("5", field(1001, "id_master_status"));
        assertEquals("2", field(1001, "id_skpd"));
        JsonObject log = lastLog("Q1001");
        assertEquals("koordinasi", log.get("status_name").getAsString());
        assertEquals("Dinas Bina Marga", log.get("nama_skpd").getAsString());
        // The signed-in user is logged as assigner of the coordination.
        assertEquals("lurah", log.get("assigner_username").getAsString());
    }

    @Test
    public void staleReportShowsConflictAndKeepsTheDialog() {
        signIn("lurah");
        FormProcessActivity form = form("Q1002", "LG-2612-1002", "location-based", "monitoring", R.id.btn_process, FormProcessActivity.class);
        // Another user acts on the report while the form is open.
        server.find("reports", "id", 1002).addProperty("updated_at", "2026-12-12 07:30:00");
        // Kept to prove that the rejected submit writes no log.
        int logs = server.table("logs").size();

        // The form still sends the update time it was opened with, which now differs from the
        // server's, so the answer is 409 and the dialog shows that code with its message.
        Dialog result = submit(form, R.id.keterangan, "Segera ditangani");
        assertEquals("409\n Maaf, laporan Anda sudah berganti status, mohon refresh halaman Anda!", text(result, R.id.message_text));
        // Back does not dismiss the conflict dialog; only OK leaves it.
        result.onBackPressed();
        assertTrue(result.isShowing());
        // The report keeps its earlier status after the rejected submit.
        assertEquals("2", field(1002, "id_master_status"));
        assertEquals(logs, server.table("logs").size());
        // OK leaves the stale form for the report list.
        assertEquals("SideMenuReportFragment process", drawerAfter(result, form));
    }

    @Test
    public void nonLocationFormsSendTheirSourceKeys() {
        signIn("lurah");
        FormDispatchActivity dispatch = form("5002", "NL-2612-5002", "non-location-based", "monitoring", R.id.btn_dispatch, FormDispatchActivity.class);
        // The officer is sent as "user", with the dispatching unit as "skpd".
        pick(dispatch, R.id.et_petugas, ListPetugasActivity.class, 0);
        drawerAfter(submit(dispatch, R.id.et_keterangan, "Cek ke lokasi"), dispatch);
        // Status and assignee change just as for a location-based report.
        assertEquals("4", field(5002, "id_master_status"));
        assertEquals("6", field(5002, "assigned_to"));
        assertEquals("petugas", lastLog("5002").get("worker_username").getAsString());

        // The unit is sent as "skpd"; the picker leaves out the report's own unit.
        FormCoordinationActivity coordination = form("5004", "NL-2612-5004", "non-location-based", "monitoring", R.id.btn_coordination, FormCoordinationActivity.class);
        // Row 2 of the list, after the report's own unit has been left out.
        Activity picker = pick(coordination, R.id.et_skpd, ListSkpdActivity.class, 2);
        assertEquals("[Dinas Bina Marga, Walikota Jakarta Pusat, Kelurahan Gondangdia, Kecamatan Tebet, Kelurahan Tebet Barat, "
                + "Sudin Sumber Daya Air Jakarta Timur, PD Pasar Jaya]", texts(rows(picker), R.id.skpd_name).toString());
        drawerAfter(submit(coordination, R.id.et_keterangan, "Wilayah kelurahan sebelah"), coordination);
        assertEquals("Wilayah kelurahan sebelah", lastLog("5004").get("comment").getAsString());
        // The picked unit's id lands in id_skpd and its name in the log, matching the third row.
        assertEquals("4", field(5004, "id_skpd"));
        assertEquals("Kelurahan Gondangdia", lastLog("5004").get("nama_skpd").getAsString());
    }

    @Test
    public void officerPickerModesAndResult() {
        signIn("lurah");
        FormDispatchActivity form = form("Q1001", "LG-2612-1001", "location-based", "monitoring", R.id.btn_dispatch, FormDispatchActivity.class);
        form.findViewById(R.id.et_petugas).performClick();
        // The same request starts the picker twice, once per mode.
        Intent request = shadowOf(form).getNextStartedActivity();

        // Distance mode: nearest to the report first, with each officer's distance and workload.
        ListPetugasActivity nearest = Robolectric.buildActivity(ListPetugasActivity.class, request).setup().get();
        // Distances show two decimals in ascending order, and each row also shows its in-process
        // count and last activity.
        List<View> rows = rows(nearest);
        assertEquals("[Rudi Hartono, Yanti Susanti]", texts(rows, R.id.nama_petugas).toString());
        assertEquals("[0.14, 1.96]", texts(rows, R.id.distance).toString());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.distance).getVisibility());
        assertEquals("Dikerjakan 1", text(rows.get(0), R.id.summary_process));
        assertEquals("Aktivitas terakhir : 2026-12-12 07:45:00", text(rows.get(0), R.id.last_login));
        ((androidx.appcompat.widget.SearchView) nearest.findViewById(R.id.search_view)).setQuery("yanti", false);
        RecyclerView list = nearest.findViewById(R.id.rvLaporan);
        // The search filters later, so the test waits for the single matching row before tapping
        // it.
        await(() -> list.getAdapter().getItemCount() == 1);
        rows(nearest).get(0).performClick();
        Intent result = shadowOf(nearest).getResultIntent();
        // Result code 1, with the officer's id and name and the unit id under the keys the form
        // reads.
        assertEquals(1, shadowOf(nearest).getResultCode());
        assertEquals(7, result.getIntExtra("petugas_id", 0));
        assertEquals("Yanti Susanti", result.getStringExtra("petugas_name"));
        assertEquals(1, result.getIntExtra("skpd_id", 0));

        // All-workers mode (a remote setting): every officer of the unit, without distances.
        RuntimeEnvironment.getApplication().getSharedPreferences("remote_config", 0).edit().putString("is_all_worker", "true").commit();
        // The remote setting is written before this picker starts, so only this new instance runs
        // in all-workers mode.
        ListPetugasActivity all = Robolectric.buildActivity(ListPetugasActivity.class, request).setup().get();
        rows = rows(all);
        assertEquals("[Rudi Hartono, Yanti Susanti]", texts(rows, R.id.nama_petugas).toString());
        // INVISIBLE hides the distance but keeps its space in the row.
        assertEquals(View.INVISIBLE, rows.get(1).findViewById(R.id.distance).getVisibility());

        // The distance list pulled down while searching: the reloaded officers are the ones searched next.
        server.find("users", "username", "petugas2").addProperty("full_name", "Yanti Rahayu");
        // The refresh listener is read by reflection from the layout's mListener field; calling it
        // acts as a pull-down without a touch gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(nearest.findViewById(R.id.swipe_refresh_layout), "mListener");
        refresh.onRefresh();
        // The list becomes visible again once the reload is done, and the test waits for that
        // before searching.
        await(() -> list.getVisibility() == View.VISIBLE);
        ((androidx.appcompat.widget.SearchView) nearest.findViewById(R.id.search_view)).setQuery("rahayu", false);
        // The search must run over the reloaded officers, so the renamed officer is found only by
        // the new name.
        await(() -> texts(rows(nearest), R.id.nama_petugas).toString().equals("[Yanti Rahayu]"));
        // A reload that fails says so, and the list stays.
        SessionHandler.getInstance(nearest).updateToken("expired");
        // With the token replaced the server refuses the reload with 401; the picker shows that in
        // a message and keeps the list visible.
        refresh.onRefresh();
        await(() -> ReportDetailTest.showsText(nearest.getWindow().getDecorView(), "error nih : 401"));
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    /** Lets a search typed in a list reach its adapter, while the server holds back the list. */
    static void settleFilter() {
        try {
            // Sleeps 200 ms of real time, which idling the looper does not give, then runs what
            // the main looper has queued.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            // The interruption is rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
        idleMainLooper();
    }

    /** The SKPD picker as the ticket form starts it for a ticket type. */
    private ListSkpdActivity ticketPicker(String idTicket, String idReport, String sumber) {
        // Builds by hand the intent the ticket form would send, with the ticket type, report,
        // source and the fixed code TKT.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListSkpdActivity.class)
                .putExtra("id_report", idReport).putExtra("sumber", sumber)
                .putExtra("id_ticket", idTicket).putExtra("code", "TKT");
        return Robolectric.buildActivity(ListSkpdActivity.class, intent).setup().get();
    }

    /** Taps the named row and returns the picker's result: skpd_id, skpd_name and code. */
    private static String choose(ListSkpdActivity picker, String name) {
        List<View> rows = rows(picker);
        // Picks by displayed name; a missing name gives index -1 and get throws.
        rows.get(texts(rows, R.id.skpd_name).indexOf(name)).performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(1, shadowOf(picker).getResultCode());
        // Joined as id, name and code with single spaces; for ticket type 1 the code part is 1.
        return result.getStringExtra("skpd_id") + " " + result.getStringExtra("skpd_name") + " " + result.getStringExtra("code");
    }

    @Test
    public void skpdPickerModesAndResult() {
        signIn("lurah");
        // 1, wrong coordination: neither the report's unit nor the unit that coordinated it.
        ListSkpdActivity wrongCoordination = ticketPicker("1", "Q1008", "RL");
        assertEquals("[Walikota Jakarta Pusat, Kelurahan Gondangdia, Kecamatan Tebet, Kelurahan Tebet Barat, "
                + "Sudin Sumber Daya Air Jakarta Timur, PD Pasar Jaya]", texts(rows(wrongCoordination), R.id.skpd_name).toString());
        // The code returned is the ticket type passed in, here 1.
        assertEquals("8 PD Pasar Jaya 1", choose(wrongCoordination, "PD Pasar Jaya"));
        // The same list for a non-location report shows the rule holds for both sources.
        assertEquals("[Walikota Jakarta Pusat, Kelurahan Gondangdia, Kecamatan Tebet, Kelurahan Tebet Barat, "
                + "Sudin Sumber Daya Air Jakarta Timur, PD Pasar Jaya]", texts(rows(ticketPicker("1", "5004", "RNL")), R.id.skpd_name).toString());
        // 2, wrong location: the kelurahan, returned by their code.
        ListSkpdActivity wrongLocation = ticketPicker("2", "Q1001", "RL");
        // Only the kelurahan appear for this ticket type, and the returned id is a ten-digit code.
        assertEquals("[Menteng, Gondangdia, Tebet Barat]", texts(rows(wrongLocation), R.id.skpd_name).toString());
        assertEquals("3171061002 Gondangdia 2", choose(wrongLocation, "Gondangdia"));
        // 9, wrong dispatch: the other units of the user's region, searchable by name, also with a
        // search typed before they arrive.
        ListSkpdActivity wrongDispatch;
        androidx.appcompat.widget.SearchView search;
        // While this block holds the server's lock the list stays held back, so the query is typed
        // and settled before any rows arrive.
        synchronized (server) {
            wrongDispatch = ticketPicker("9", "5001", "RNL");
            search = wrongDispatch.findViewById(R.id.search_view);
            search.setQuery("bina", false);
            settleFilter();
        }
        assertEquals("[Dinas Bina Marga, Walikota Jakarta Pusat, Kelurahan Gondangdia, PD Pasar Jaya]",
                texts(rows(wrongDispatch), R.id.skpd_name).toString());
        // A search typed after the rows arrive narrows them to one, which is awaited before
        // choosing it.
        search.setQuery("pasar", false);
        RecyclerView list = wrongDispatch.findViewById(R.id.rvLaporan);
        await(() -> list.getAdapter().getItemCount() == 1);
        // The code returned is ticket type 9.
        assertEquals("8 PD Pasar Jaya 9", choose(wrongDispatch, "PD Pasar Jaya"));
        // 10: the kelurahan, returned by their unit's id.
        ListSkpdActivity kelurahanUnit = ticketPicker("10", "Q1001", "RL");
        assertEquals("[Menteng, Gondangdia, Tebet Barat]", texts(rows(kelurahanUnit), R.id.skpd_name).toString());
        assertEquals("6 Tebet Barat 10", choose(kelurahanUnit, "Tebet Barat"));
        // The list filter's kelurahan field: the kelurahan, returned by their code.
        ListSkpdActivity kelurahan = Robolectric.buildActivity(ListSkpdActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListSkpdActivity.class).putExtra("param", "kelurahan")).setup().get();
        // With the param extra and no ticket type, the returned code is the param value itself.
        assertEquals("3171061001 Menteng kelurahan", choose(kelurahan, "Menteng"));
        // A reload that fails says so, and the list stays.
        SessionHandler.getInstance(kelurahan).updateToken("expired");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(kelurahan.findViewById(R.id.swipe_refresh_layout), "mListener")).onRefresh();
        // The failed reload is started through the same reflected refresh listener as in the
        // officer picker test.
        await(() -> ReportDetailTest.showsText(kelurahan.getWindow().getDecorView(), "error nih : 401"));
        assertEquals(View.VISIBLE, kelurahan.findViewById(R.id.rvLaporan).getVisibility());
    }
}
