/*
 * Drives MenuBarLayoutActivity under Robolectric in the two modes chosen by its "param" extra. In
 * FAQ mode the test checks that answers expand and collapse and that the search filters the
 * questions, with case ignored. In About mode it checks the shown version, the update-check
 * dialogs and the store intent. The helpers open the activity with that extra, force a layout pass
 * so that the RecyclerView has view holders, and read a row's question text. The server's data is
 * edited in place between clicks, so the second update check sees a different version record.
 */
package com.synovia.crmmobile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.views.activity.MenuBarLayoutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Help (the FAQ list) and About with the update check, both in MenuBarLayoutActivity. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest extends AppTest {

    /**
     * Puts the mode in the "param" extra, then runs the activity through setup so that it is
     * created, started and resumed before it is returned.
     */
    private static MenuBarLayoutActivity open(String param) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuBarLayoutActivity.class);
        intent.putExtra("param", param);
        return Robolectric.buildActivity(MenuBarLayoutActivity.class, intent).setup().get();
    }

    /** The question row at the position, laid out. */
    private static View row(RecyclerView list, int position) {
        // The RecyclerView only creates view holders after a measure and layout pass, so it gets a
        // fixed 480 by 2000 frame first. Without this pass findViewHolderForAdapterPosition would
        // find no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String question(RecyclerView list, int position) {
        // The question text is read from the expand button itself, so that button also serves as
        // the row's label.
        return ((TextView) row(list, position).findViewById(R.id.expand_button)).getText().toString();
    }

    @Test
    public void faqExpandsAnswersAndFiltersQuestions() {
        signIn("lurah");
        MenuBarLayoutActivity activity = open("faq");
        assertEquals("Bantuan", activity.getSupportActionBar().getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.rvFaq);
        // The questions arrive asynchronously, so the test waits for all three served questions
        // before it reads any row.
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Bagaimana cara menindaklanjuti laporan?", question(list, 0));

        View first = row(list, 0);
        View answer = first.findViewById(R.id.expandable_layout);
        assertEquals(View.GONE, answer.getVisibility());
        first.findViewById(R.id.expand_button).performClick();
        // Expanding is animated, so the main looper is advanced by 500 ms of fake time before the
        // visibility is checked. The second click collapses the same view back to GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("Buka detail laporan, lalu pilih Proses, Disposisi, Koordinasi atau Selesai.",
                ((TextView) first.findViewById(R.id.content_expand)).getText().toString());
        first.findViewById(R.id.expand_button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, answer.getVisibility());

        EditText search = activity.findViewById(R.id.et_search);
        // An uppercase query matches a lowercase question, which shows that the filter ignores
        // case. Only one of the three rows remains.
        search.setText("PASSWORD");
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bagaimana cara mengubah password?", question(list, 0));
        // Clearing the query brings back the full list of three.
        search.setText("");
        await(() -> list.getAdapter().getItemCount() == 3);

        // A search typed before the questions arrive: once they have, they are the ones searched.
        MenuBarLayoutActivity early;
        // The lock on server is held while the second activity opens and the query is typed, and
        // settleFilter runs while the lock is still held, so that the typed text is in place
        // before the questions come in.
        synchronized (server) {
            early = open("faq");
            ((EditText) early.findViewById(R.id.et_search)).setText("tiket");
            FollowupFormsTest.settleFilter();
        }
        RecyclerView earlyList = early.findViewById(R.id.rvFaq);
        // The list becoming visible marks the arrival of the questions. The early query is then
        // replaced, and a single match shows that the new query searches the loaded questions.
        await(() -> earlyList.getVisibility() == View.VISIBLE);
        ((EditText) early.findViewById(R.id.et_search)).setText("PASSWORD");
        await(() -> earlyList.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aboutShowsVersionAndChecksForUpdates() {
        MenuBarLayoutActivity activity = open("about");
        assertEquals("Tentang", activity.getSupportActionBar().getTitle().toString());
        assertEquals("1.9.15", ((TextView) activity.findViewById(R.id.versionName)).getText().toString());

        // The first check runs against the server's unchanged version record. It must give the
        // no-update dialog, with OK hidden so that only cancel is left.
        activity.findViewById(R.id.btn_submit).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog none = ShadowDialog.getLatestDialog();
        assertEquals("Belum terdapat pembaruan", ((TextView) none.findViewById(R.id.text_info)).getText().toString());
        assertEquals(View.GONE, none.findViewById(R.id.bt_ok).getVisibility());
        none.findViewById(R.id.bt_cancel).performClick();

        // The version record in the server's db is edited directly, setting play_store_version and
        // version_name so that the next check reports an update.
        JsonObject version = server.db.getAsJsonObject("version");
        version.addProperty("play_store_version", "330");
        version.addProperty("version_name", "1.9.16");
        activity.findViewById(R.id.btn_submit).performClick();
        // The test waits for a dialog other than the dismissed one, so the old result cannot be
        // mistaken for the new one.
        await(() -> ShadowDialog.getLatestDialog() != none);
        Dialog update = ShadowDialog.getLatestDialog();
        // The expected text keeps its trailing space, because the comparison is exact.
        assertEquals("Terdapat pembaruan aplikasi ", ((TextView) update.findViewById(R.id.text_info)).getText().toString());
        assertEquals("Versi aplikasi terbaru : 1.9.16", ((TextView) update.findViewById(R.id.updated_version)).getText().toString());
        update.findViewById(R.id.bt_ok).performClick();
        // OK starts an ACTION_VIEW intent for the app's store page. getNextStartedActivity reads
        // that intent without launching anything.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.synovia.crmmobile", store.getDataString());
    }
}
