/*
 * Raises tickets on reports through the issue type list opened from the report detail, one test
 * per issue type or path, and checks both what the form shows and what the server's tickets table
 * stores. ticketForm and send take a test through list, form, confirmation and result dialog;
 * lastTicket reads the newest stored row, so its checks only mean something after a send that
 * succeeded. Location tests also drive the map picker or the kelurahan list and hand their results
 * back to the form by hand.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ListHistoryTicketActivity;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;
import com.synovia.crmmobile.views.activity.ListTicketCatActivity;
import com.synovia.crmmobile.views.activity.tiket.FormTicketActivity;
import com.synovia.crmmobile.views.activity.tiket.MapPickLocationActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static com.synovia.crmmobile.FollowupFormsTest.drawerAfter;
import static com.synovia.crmmobile.FollowupFormsTest.form;
import static com.synovia.crmmobile.FollowupFormsTest.pick;
import static com.synovia.crmmobile.FollowupFormsTest.rows;
import static com.synovia.crmmobile.FollowupFormsTest.text;
import static com.synovia.crmmobile.FollowupFormsTest.texts;
import static com.synovia.crmmobile.FollowupFormsTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** "Lapor Masalah": raising a ticket on a report, per issue type, from the report detail's ticket button. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest extends AppTest {

    /** Opens the report's issue types from its detail and taps the named one; returns the form it opens. */
    static FormTicketActivity ticketForm(String id, String traceNo, String sumber, String issue) {
        // Always opens from the "monitoring" section with the ticket button, so each form here
        // returns to that drawer section after sending.
        ListTicketCatActivity types = form(id, traceNo, sumber, "monitoring", R.id.bt_tiketing, ListTicketCatActivity.class);
        List<View> rows = rows(types);
        // The row is chosen by its visible name; an unknown name gives indexOf -1 and rows.get(-1)
        // throws at once.
        rows.get(texts(rows, R.id.name).indexOf(issue)).performClick();
        // Robolectric only records the start, so the list's started intent is replayed into a new
        // form activity.
        return Robolectric.buildActivity(FormTicketActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
    }

    /** Taps submit and OK in the confirmation, and waits for the result in the form's dialog. */
    static Dialog send(FormTicketActivity form) {
        form.findViewById(R.id.bt_submit_ticket).performClick();
        // Idling lets the confirmation appear, so it is the latest dialog when its OK button is
        // looked up.
        idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();
        // The answer arrives asynchronously, so await polls until the form's own dialog is up with
        // its message view; success and refusal both end here, and callers tell them apart by the
        // message.
        await(() -> form.dialog.isShowing() && form.dialog.findViewById(R.id.message_text) != null);
        return form.dialog;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The newest stored ticket. */
    JsonObject lastTicket() {
        // The newest ticket is the last one appended; with an empty table size() - 1 is -1 and get
        // throws.
        JsonArray tickets = server.table("tickets");
        return tickets.get(tickets.size() - 1).getAsJsonObject();
    }

    @Test
    public void ticketFromTheReportDetailIsStoredForHistory() {
        signIn("lurah");
        ListTicketCatActivity types = form("Q1001", "LG-2612-1001", "location-based", "monitoring", R.id.bt_tiketing, ListTicketCatActivity.class);
        assertEquals("Lapor Masalah #LG-2612-1001", title(types));
        List<View> rows = rows(types);
        // This order fixes the row indexes used below: index 2 is "Laporan Ganda".
        assertEquals(Arrays.asList("Salah Koordinasi SKPD", "Pindah Lokasi", "Laporan Ganda", "Laporan Tidak Jelas",
                "Bukan Kewenangan Pemprov", "Laporan Tidak Layak", "Iklan / Spam", "Sudah Ditangani Sebelumnya",
                "Salah Disposisi SKPD", "Perpanjangan Waktu (EWS)"), texts(rows, R.id.name));
        rows.get(2).performClick();
        FormTicketActivity form = Robolectric.buildActivity(FormTicketActivity.class, shadowOf(types).getNextStartedActivity()).setup().get();
        assertEquals("Lapor Masalah #LG-2612-1001", title(form));
        assertEquals("Laporan Ganda", text(form, R.id.ticket_name));
        // For this issue type the form shows the description but not the coordination panel.
        assertFalse(form.findViewById(R.id.salah_koordinasi).isShown());
        assertTrue(form.findViewById(R.id.et_deskripsi).isShown());

        type(form, R.id.et_deskripsi, "Sama dengan laporan LG-2612-1004");
        Dialog done = send(form);
        assertEquals("Tiket berhasil dikirim!", text(done, R.id.message_text));
        // drawerAfter reports which screen and section the result dialog leads back to.
        assertEquals("SideMenuReportFragment monitoring", drawerAfter(done, form));

        JsonObject ticket = lastTicket();
        assertEquals("Q1001", ticket.get("id_report").getAsString());
        // Row index 2 is stored as issue id 3, and issue ids are not row positions in general:
        // "Pindah Kelurahan" sends 10 below.
        assertEquals(3, ticket.get("id_issue").getAsInt());
        assertEquals("Sama dengan laporan LG-2612-1004", ticket.get("content").getAsString());
        assertEquals("Pengecekan", ticket.get("status").getAsString());
        assertEquals(4, ticket.get("id_user").getAsInt());

        // The user's ticket history now starts with it.
        Activity history = Robolectric.buildActivity(ListHistoryTicketActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListHistoryTicketActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.rvLaporan);
        // The history held two tickets before this one; the new ticket makes three and is listed
        // first.
        await(() -> Callcenter112Test.rows(list).size() == 3);
        View row = Callcenter112Test.rows(list).get(0);
        assertEquals("#" + ticket.get("ticket").getAsString() + " - LG-2612-1001", text(row, R.id.idreport));
        assertEquals("Pengecekan", text(row, R.id.status));
    }

    @Test
    public void wrongCoordinationTicketProposesThePickedSkpd() {
        signIn("lurah");
        FormTicketActivity form = ticketForm("Q1004", "LG-2612-1004", "location-based", "Salah Koordinasi SKPD");
        assertTrue(form.findViewById(R.id.salah_koordinasi).isShown());
        // pick taps the field, takes row 0 of the unit list and hands its result back to the form.
        pick(form, R.id.et_rekomendasi_skpd, ListSkpdActivity.class, 0);
        assertEquals("Dinas Bina Marga", text(form, R.id.et_rekomendasi_skpd));

        type(form, R.id.et_deskripsi, "Jalan nasional, kewenangan Bina Marga");
        assertEquals("Tiket berhasil dikirim!", text(send(form), R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals(1, ticket.get("id_issue").getAsInt());
        // The origin unit is taken from the report, not typed into the form.
        assertEquals("Kelurahan Menteng", ticket.get("nama_skpd_awal").getAsString());
        assertEquals("Dinas Bina Marga", ticket.get("nama_skpd_usulan").getAsString());
    }

    @Test
    public void mapPickChecksTheCentreWithTheServer() {
        signIn("lurah");
        FormTicketActivity form = ticketForm("Q1005", "LG-2612-1005", "location-based", "Pindah Lokasi");
        // The location field first asks how to pick: the positive button leads to the map picker,
        // the negative one, in the next test, to the kelurahan list.
        form.findViewById(R.id.et_rekomendasi_lokasi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleMainLooper();
        Intent request = shadowOf(form).getNextStartedActivity();
        MapPickLocationActivity picker = Robolectric.buildActivity(MapPickLocationActivity.class, request).setup().get();
        assertEquals("Pilih Lokasi", picker.getSupportActionBar().getTitle().toString());

        // A tap before the map has loaded does nothing.
        picker.findViewById(R.id.bt_getcenter).performClick();
        idleMainLooper();
        FakeMap map = new FakeMap();
        // Once the map is ready, the picker moves the camera to the point checked below and adds a
        // marker; the camera and markers are read back from the map object.
        picker.onMapReady(map.map);
        assertEquals(new LatLng(-6.1865, 106.839), map.camera.target);
        assertEquals("Posisi Semula", map.markers.get(0).title());

        // The server refuses a centre outside the accepted area, and the refusal shows as a toast.
        map.panTo(new LatLng(-6.9147, 107.6098));
        picker.findViewById(R.id.bt_getcenter).performClick();
        await(() -> "Titik tidak berada di wilayah DKI Jakarta !".equals(ShadowToast.getTextOfLatestToast()));
        // Any other refusal is shown too.
        SessionHandler session = SessionHandler.getInstance(picker);
        String token = session.getToken();
        // The real token is saved and put back after this check so the accepted pick and the
        // ticket send below still work.
        session.updateToken("expired");
        idleMainLooper();
        picker.findViewById(R.id.bt_getcenter).performClick();
        await(() -> "Sesi Anda telah berakhir, silakan masuk kembali".equals(ShadowToast.getTextOfLatestToast()));
        session.updateToken(token);

        // A centre the server accepts opens a confirmation naming the proposed kelurahan;
        // confirming finishes the picker with its result.
        map.panTo(new LatLng(-6.1861, 106.8322));
        idleMainLooper();
        picker.findViewById(R.id.bt_getcenter).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.kelurahan_proposal) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Gondangdia", text(confirm, R.id.kelurahan_proposal));
        confirm.findViewById(R.id.btn_ok).performClick();
        assertTrue(picker.isFinishing());
        // Results between activities built separately are not delivered by Robolectric, so the
        // picker's code and data are passed back to the form by hand.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The result fills the location text and the kelurahan, kecamatan and city fields at once.
        assertEquals("Kelurahan Gondangdia, Kecamatan Menteng, Jakarta Pusat", text(form, R.id.et_rekomendasi_lokasi));
        assertEquals("Gondangdia", text(form, R.id.et_kelurahan));
        assertEquals("Menteng", text(form, R.id.et_kecamatan));
        assertEquals("Jakarta Pusat", text(form, R.id.et_kota));
        type(form, R.id.et_deskripsi, "Titik laporan bergeser");
        assertEquals("Tiket berhasil dikirim!", text(send(form), R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals("3171061002", ticket.get("kode_kelurahan").getAsString());
        // is_same_kecamatan is stored true for this pick and false for the Tebet Barat pick below;
        // the latitude is compared within 1e-5.
        assertTrue(ticket.get("is_same_kecamatan").getAsBoolean());
        assertEquals(-6.1861, ticket.get("latitude_proposal").getAsDouble(), 1e-5);
    }

    @Test
    public void kelurahanPickIsLocatedByTheServer() {
        signIn("lurah");
        FormTicketActivity form = ticketForm("Q1011", "LG-2612-1011", "location-based", "Pindah Lokasi");
        form.findViewById(R.id.et_rekomendasi_lokasi).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleMainLooper();
        Intent request = shadowOf(form).getNextStartedActivity();
        // The request carries id_ticket as the String "2".
        assertEquals("2", request.getStringExtra("id_ticket"));
        Activity picker = Robolectric.buildActivity(ListSkpdActivity.class, request).setup().get();
        List<View> rows = rows(picker);
        // Three kelurahan rows, and index 2 picks Tebet Barat.
        assertEquals(Arrays.asList("Menteng", "Gondangdia", "Tebet Barat"), texts(rows, R.id.skpd_name));
        rows.get(2).performClick();
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // The kecamatan and city come from a server lookup after the pick, so await polls on the
        // kelurahan field before reading them.
        await(() -> text(form, R.id.et_kelurahan).equals("Tebet Barat"));
        assertEquals("Tebet", text(form, R.id.et_kecamatan));
        assertEquals("Jakarta Selatan", text(form, R.id.et_kota));
        type(form, R.id.et_deskripsi, "Lokasi sebenarnya di Tebet");
        assertEquals("Tiket berhasil dikirim!", text(send(form), R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals("3174011001", ticket.get("kode_kelurahan").getAsString());
        assertFalse(ticket.get("is_same_kecamatan").getAsBoolean());
    }

    @Test
    public void moveKelurahanTicketProposesThePickedKelurahan() {
        signIn("lurah");
        // This issue name is missing from the location-based list checked above, so it is reached
        // from a non-location report.
        FormTicketActivity form = ticketForm("5002", "NL-2612-5002", "non-location-based", "Pindah Kelurahan");
        assertTrue(form.findViewById(R.id.pindah_kelurahan).isShown());
        pick(form, R.id.et_rekomendasi_lokasi_kelurahan, ListSkpdActivity.class, 1);
        assertEquals("Gondangdia", text(form, R.id.et_rekomendasi_lokasi_kelurahan));

        type(form, R.id.et_deskripsi, "Alamat di wilayah Gondangdia");
        assertEquals("Tiket berhasil dikirim!", text(send(form), R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals("non-location-based", ticket.get("sumber").getAsString());
        assertEquals(10, ticket.get("id_issue").getAsInt());
        // Row index 1 is Gondangdia, sent as unit id 4 along with its name.
        assertEquals(4, ticket.get("id_skpd").getAsInt());
        assertEquals("Gondangdia", ticket.get("nama_kelurahan").getAsString());
    }

    /** Picks the date the given number of days from today in the form's estimate picker. */
    static void pickEstimate(FormTicketActivity form, int days) {
        // The estimate field opens the date picker fragment found below by its tag.
        form.findViewById(R.id.et_tgl_estimasi).performClick();
        idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // Today plus the given days via Calendar.add, so month and year ends roll over; the test
        // depends on the device clock.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, days);
        // Selecting the day and notifying the listener does what a tap and confirm would; dismiss
        // and idling then close the dialog and run any posted work.
        picker.onDayOfMonthSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.notifyOnDateListener();
        picker.dismiss();
        idleMainLooper();
    }

    @Test
    public void ewsTicketAsksForAConfirmedEstimate() {
        signIn("lurah");
        FormTicketActivity form = ticketForm("Q1014", "LG-2612-1014", "location-based", "Perpanjangan Waktu (EWS)");
        // The EWS form hides the description and asks for a reason in et_alasan, which is stored
        // as the ticket's content.
        assertFalse(form.findViewById(R.id.et_deskripsi).isShown());
        pickEstimate(form, 5);
        // Five days as milliseconds, 5 × 86,400,000 = 432,000,000, added to now and formatted the
        // way the form shows dates.
        String date = FuncUtil.getFormattedDateSimple(System.currentTimeMillis() + 5 * 86400000L);
        assertEquals(date, text(form, R.id.et_tgl_estimasi));
        assertEquals("5", text(form, R.id.et_totalhari_pengerjaan));
        type(form, R.id.et_alasan, "Menunggu pengadaan material");

        // send is not used here because it taps OK at once, while this confirmation keeps OK
        // disabled until the checkbox is ticked.
        form.findViewById(R.id.bt_submit_ticket).performClick();
        idleMainLooper();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The ticket label in the confirmation is "EWS" followed by the report id.
        assertEquals("Dengan ini, Anda menyetujui bahwa Laporan LG-2612-1014 dengan tiket EWSQ1014 :", text(confirm, R.id.sub_title_ews));
        assertFalse(confirm.findViewById(R.id.bt_ok).isEnabled());
        confirm.findViewById(R.id.checkbox_confirm).performClick();
        confirm.findViewById(R.id.bt_ok).performClick();
        await(() -> form.dialog.isShowing() && form.dialog.findViewById(R.id.message_text) != null);
        assertEquals("Tiket berhasil dikirim!", text(form.dialog, R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals(11, ticket.get("id_issue").getAsInt());
        // Both the day count and the formatted date picked on the form are stored with the ticket.
        assertEquals(5, ticket.get("estimated_days").getAsInt());
        assertEquals(date, ticket.get("estimated_at").getAsString());
        assertEquals("Menunggu pengadaan material", ticket.get("content").getAsString());
    }
    @Test
    public void eachTypeSendsItsOwnFields() {
        signIn("lurah");
        // Type 5 shows the description only, and sends it with the report like types 3 to 8.
        FormTicketActivity notOurs = ticketForm("Q1008", "LG-2612-1008", "location-based", "Bukan Kewenangan Pemprov");
        type(notOurs, R.id.et_deskripsi, "Aset milik pemerintah pusat");
        assertEquals("Tiket berhasil dikirim!", text(send(notOurs), R.id.message_text));
        JsonObject ticket = lastTicket();
        assertEquals("Q1008", ticket.get("id_report").getAsString());
        assertEquals(5, ticket.get("id_issue").getAsInt());
        assertEquals("Aset milik pemerintah pusat", ticket.get("content").getAsString());

        // Type 9 picks among the other units of the user's region and sends the picked one.
        FormTicketActivity dispatch = ticketForm("Q1006", "LG-2612-1006", "location-based", "Salah Disposisi SKPD");
        // Index 2 of this list is Kelurahan Gondangdia, stored as unit id 4, the same id sent for
        // Gondangdia above.
        Activity picker = pick(dispatch, R.id.et_rekomendasi_skpd, ListSkpdActivity.class, 2);
        assertEquals(Arrays.asList("Dinas Bina Marga", "Walikota Jakarta Pusat", "Kelurahan Gondangdia", "PD Pasar Jaya"),
                texts(rows(picker), R.id.skpd_name));
        type(dispatch, R.id.et_deskripsi, "Seharusnya ke Gondangdia");
        assertEquals("Tiket berhasil dikirim!", text(send(dispatch), R.id.message_text));
        ticket = lastTicket();
        assertEquals(9, ticket.get("id_issue").getAsInt());
        assertEquals(4, ticket.get("id_skpd").getAsInt());
        assertEquals("Kelurahan Gondangdia", ticket.get("nama_skpd_usulan").getAsString());
    }

    @Test
    public void incompleteOrStaleTicketIsNotSent() {
        signIn("lurah");
        // The row count taken now shows that neither the held-back forms nor the refusal store a
        // ticket.
        int stored = server.table("tickets").size();
        FormTicketActivity form = ticketForm("Q1001", "LG-2612-1001", "location-based", "Laporan Tidak Jelas");
        form.findViewById(R.id.bt_submit_ticket).performClick();
        idleMainLooper();
        // An empty description is caught on the form: the field gets the error, and no
        // confirmation or request follows.
        assertEquals("Kolom ini wajib diisi", ((EditText) form.findViewById(R.id.et_deskripsi)).getError().toString());

        // A move without a picked place is held back.
        FormTicketActivity move = ticketForm("Q1001", "LG-2612-1001", "location-based", "Pindah Lokasi");
        type(move, R.id.et_deskripsi, "Pindah");
        move.findViewById(R.id.bt_submit_ticket).performClick();
        idleMainLooper();
        // With the description filled, the empty location field is what blocks the send.
        assertEquals("Kolom ini wajib diisi", ((EditText) move.findViewById(R.id.et_rekomendasi_lokasi)).getError().toString());
        assertEquals(stored, server.table("tickets").size());

        // The report changed after the form opened: the refusal leads back to the report list.
        server.find("reports", "id", 1001).addProperty("updated_at", "2026-12-12 06:00:00");
        // The first form is still open and is reused with its description filled in.
        type(form, R.id.et_deskripsi, "Foto tidak jelas");
        Dialog refused = send(form);
        assertEquals("409\n Maaf, laporan Anda sudah berganti status, mohon refresh halaman Anda!", text(refused, R.id.message_text));
        assertEquals("SideMenuReportFragment monitoring", drawerAfter(refused, form));
        assertEquals(stored, server.table("tickets").size());
    }

    @Test
    public void estimateMustBeAtLeastTheMinimumDaysAway() throws Exception {
        signIn("lurah");
        FormTicketActivity form = ticketForm("Q1014", "LG-2612-1014", "location-based", "Perpanjangan Waktu (EWS)");
        pickEstimate(form, 1);
        // One day is under the minimum of 3, so a toast shows and both the date and the day count
        // stay empty.
        assertEquals("Estimasi waktu pengerjaan minimal 3 hari !", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.et_tgl_estimasi));
        assertEquals("", text(form, R.id.et_totalhari_pengerjaan));
        pickEstimate(form, 3);
        assertEquals("3", text(form, R.id.et_totalhari_pengerjaan));
        // Days are counted by calendar date, also across a month's and a year's end.
        assertEquals(3, FuncUtil.diffDate("2026-12-30", "2027-01-02"));
        assertEquals(29, FuncUtil.diffDate("2027-02-01", "2027-03-02"));
    }
}
