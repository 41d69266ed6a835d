/*
 * Robolectric tests of the profile, settings, profile-edit and password screens against the
 * ApiServer that AppTest starts before each test. Each test calls signIn to write a session for a
 * user found in the server's data. It then opens an activity, waits with await until the
 * asynchronous reply has reached the views, and asserts on the views. signIn returns the server's
 * own user record, so changes the server makes (profile fields, password, the key cleared on
 * logout) are read straight from that JsonObject. The helpers text, type and shows read and write
 * views by id and search a view tree for a shown text.
 */
package com.synovia.crmmobile;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ChangePasswordActivity;
import com.synovia.crmmobile.views.activity.ChangeProfileActivity;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.synovia.crmmobile.views.activity.ProfilActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The profile, the settings page ("Pengaturan"), editing the profile and changing the password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Casts the found view to TextView, so an id naming another kind of view throws
     * ClassCastException and an id absent from the layout throws NullPointerException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText runs the EditText's TextWatchers at once, which is why the password test can check
     * the alert and the button right after each call without idling the looper.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Whether a TextView under the view (a snackbar's among them) shows exactly the text. */
    private static boolean shows(View view, String text) {
        // Depth-first search. A TextView counts only when isShown and its whole text is equal, so
        // a hidden view with the same text, or a longer text containing it, does not match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // A plain TextView is not a ViewGroup, so the search stops at leaves; in a group the
        // children are tried in order and the first hit returns true without visiting the rest.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void profileShowsTheServersDetail() {
        signIn("lurah");
        ProfilActivity activity = Robolectric.setupActivity(ProfilActivity.class);
        // The profile arrives asynchronously. Waiting for the name is enough, because the other
        // fields are asserted afterwards without waiting, on the assumption that they are filled
        // from the same reply.
        await(() -> text(activity, R.id.tv_fullname).equals("Budi Santoso"));
        assertEquals("3171010101800004", text(activity, R.id.tv_nik));
        assertEquals("budi@example.go.id", text(activity, R.id.tv_email));
        assertEquals("081200000004", text(activity, R.id.tv_phone));
        assertEquals("Jl. Menteng Raya 10", text(activity, R.id.tv_alamat));
        assertEquals("lurah", text(activity, R.id.tv_username));
        // The expected SKPD name is read from the server's skpd table at id 1 rather than written
        // out, so the assertion follows the data file.
        assertEquals(server.find("skpd", "id", 1).get("skpd_name").getAsString(), text(activity, R.id.tv_nama_skpd));
    }

    @Test
    public void settingsOpenTheFormsAndLogOutAfterConfirmation() {
        JsonObject user = signIn("lurah");
        // Giving the server's user record a key lets the logout be observed: the await later waits
        // until the server has set that key to JSON null.
        user.addProperty("key", "player-lurah");
        SessionHandler session = SessionHandler.getInstance(RuntimeEnvironment.getApplication());
        session.updateOneSignalId("player-lurah");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        activity.findViewById(R.id.mn_pengaturan).performClick();
        // Clicking the menu item swaps the settings section into the drawer, so the test waits
        // until its logout button exists.
        await(() -> activity.findViewById(R.id.btn_logout) != null);
        assertEquals("Pengaturan", activity.getSupportActionBar().getTitle().toString());

        activity.findViewById(R.id.mn_changeprofile).performClick();
        // nextStarted takes the intent off the shadow's queue, so each assertion sees only the
        // activity started by the click just before it.
        assertEquals(ChangeProfileActivity.class.getName(), nextStarted(activity));
        activity.findViewById(R.id.mn_changepassword).performClick();
        assertEquals(ChangePasswordActivity.class.getName(), nextStarted(activity));

        activity.findViewById(R.id.btn_logout).performClick();
        // The logout button only opens a confirmation AlertDialog; nothing is sent until its
        // positive button is clicked.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> user.get("key").isJsonNull());
        // After logout the session reports logged out but still holds the username.
        assertFalse(session.getIsLoggedIn());
        assertEquals("lurah", session.getUsername());
        assertEquals(LoginActivity.class.getName(), nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editProfileSavesOnTheServer() {
        JsonObject user = signIn("lurah");
        ChangeProfileActivity activity = Robolectric.setupActivity(ChangeProfileActivity.class);
        // The form is prefilled from the server; waiting for the name means the reply has been
        // bound.
        await(() -> text(activity, R.id.et_full_name).equals("Budi Santoso"));
        assertEquals("3171010101800004", text(activity, R.id.et_nik));
        assertEquals("budi@example.go.id", text(activity, R.id.email));

        // The email is not typed, so the last assertion checks that the server kept the prefilled
        // value.
        type(activity, R.id.et_full_name, "Budi Santoso Wijaya");
        type(activity, R.id.et_no_telp, "081299990000");
        type(activity, R.id.et_alamat, "Jl. Cikini Raya 20");
        activity.findViewById(R.id.submit).performClick();
        // The success text is searched from the window's decor view, so a message outside the
        // activity's content view, such as a snackbar, is found too.
        await(() -> shows(activity.getWindow().getDecorView(), "Profil berhasil diubah"));
        assertEquals("Budi Santoso Wijaya", user.get("full_name").getAsString());
        assertEquals("081299990000", user.get("phone").getAsString());
        assertEquals("Jl. Cikini Raya 20", user.get("alamat").getAsString());
        assertEquals("budi@example.go.id", user.get("email").getAsString());
    }

    @Test
    public void changePasswordChecksConfirmationAndOldPassword() {
        JsonObject user = signIn("lurah");
        ChangePasswordActivity activity = Robolectric.setupActivity(ChangePasswordActivity.class);
        View alert = activity.findViewById(R.id.tv_confirm_alert);
        View submit = activity.findViewById(R.id.submit);
        type(activity, R.id.et_old_password, "salah123");
        type(activity, R.id.et_new_password, "baru4567");
        type(activity, R.id.et_new_confirm_password, "baru456");
        // The confirmation is one character shorter than the new password, so the mismatch alert
        // shows and submit stays disabled.
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertFalse(submit.isEnabled());
        type(activity, R.id.et_new_confirm_password, "baru4567");
        assertEquals(View.GONE, alert.getVisibility());
        assertTrue(submit.isEnabled());
        // Editing the new password after the two fields matched runs the check again: they differ
        // once more, the alert returns and submit turns off.
        type(activity, R.id.et_new_password, "baru45678");
        assertEquals(View.VISIBLE, alert.getVisibility());
        assertFalse(submit.isEnabled());
        type(activity, R.id.et_new_password, "baru4567");
        assertTrue(submit.isEnabled());

        // The old password typed first is wrong, so the server refuses. The app shows the string
        // resource error_login_password_incorrect, and the stored password stays unchanged.
        submit.performClick();
        await(() -> shows(activity.getWindow().getDecorView(), activity.getString(R.string.error_login_password_incorrect)));
        assertEquals("rahasia123", user.get("password").getAsString());

        // Only the old password is corrected; the new password and its confirmation still match,
        // so submit is still enabled for the second attempt.
        type(activity, R.id.et_old_password, "rahasia123");
        submit.performClick();
        await(() -> shows(activity.getWindow().getDecorView(), "Password berhasil diubah"));
        assertEquals("baru4567", user.get("password").getAsString());
    }
}
