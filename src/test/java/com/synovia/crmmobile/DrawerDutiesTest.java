/*
 * Checks work MainDrawerActivity does on its own once started. It sends the app version and
 * location to the user's server row, shows a forced-update dialog when the server's version record
 * asks for one, and shows or hides the notification badge from the unread count. Each test signs
 * in, may change the server's shared JSON, starts the activity and waits with await for the row or
 * view to change. deliver reaches the activity's location callback by reflection, so the location
 * path runs without a location provider.
 */
package com.synovia.crmmobile;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the drawer does in the background: version, location, force update, unread badge. */
@RunWith(RobolectricTestRunner.class)
public class DrawerDutiesTest extends AppTest {

    /** Hands the location to the drawer's own listener for the fused location answer. */
    @SuppressWarnings("unchecked")
    private static void deliver(MainDrawerActivity activity, Location location) throws Exception {
        // Anonymous classes of MainDrawerActivity are named $1, $2 and so on in order; the loop
        // takes the first that implements OnSuccessListener. If none does, Class.forName throws
        // ClassNotFoundException past the last one.
        for (int i = 1; ; i++) {
            Class<?> type = Class.forName(MainDrawerActivity.class.getName() + "$" + i);
            if (OnSuccessListener.class.isAssignableFrom(type)) {
                // This relies on the first declared constructor taking only the enclosing
                // activity, which newInstance(activity) supplies.
                Constructor<?> constructor = type.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                ((OnSuccessListener<Location>) constructor.newInstance(activity)).onSuccess(location);
                return;
            }
        }
    }

    @Test
    public void versionAndLocationReachServer() throws Exception {
        JsonObject user = signIn("lurah");
        // Both location permissions and high-accuracy mode are set before launch, so neither
        // blocks the activity's location path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        // user is the same JsonObject the server holds, so await sees the version once the
        // activity posts it.
        await(() -> user.has("app_version"));
        assertEquals("1.9.15", user.get("app_version").getAsString());

        Location location = new Location("fused");
        location.setLatitude(-6.1754);
        location.setLongitude(106.8272);
        deliver(activity, location);
        // The session keeps the coordinates as strings, while the server row gets numbers,
        // compared within 1e-9.
        assertEquals("-6.1754", SessionHandler.getInstance(activity).getLatitude());
        assertEquals("106.8272", SessionHandler.getInstance(activity).getLongitude());
        await(() -> user.has("latitude"));
        assertEquals(-6.1754, user.get("latitude").getAsDouble(), 1e-9);
        assertEquals(106.8272, user.get("longitude").getAsDouble(), 1e-9);
    }

    @Test
    public void newerForcedVersionAsksToUpdate() {
        signIn("lurah");
        JsonObject version = server.db.getAsJsonObject("version");
        // The server's version record is marked forced and newer than the installed app, so a
        // dialog with both version names is expected.
        version.addProperty("force_update", 1);
        version.addProperty("play_store_version", "330");
        version.addProperty("version_name", "1.9.16");
        MainDrawerActivity activity = Robolectric.setupActivity(MainDrawerActivity.class);
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Versi aplikasi anda : 1.9.15",
                ((TextView) dialog.findViewById(R.id.user_version)).getText().toString());
        assertEquals("Versi aplikasi terbaru : 1.9.16",
                ((TextView) dialog.findViewById(R.id.updated_version)).getText().toString());
        // Cancelling a forced update is expected to finish the activity.
        dialog.findViewById(R.id.bt_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadBadgeFollowsServerCount() {
        signIn("lurah");
        ActivityController<MainDrawerActivity> controller = Robolectric.buildActivity(MainDrawerActivity.class).setup();
        MainDrawerActivity activity = controller.get();
        View badge = activity.findViewById(R.id.indicator_view);
        ViewSwitcher bell = activity.findViewById(R.id.switcherNotif);
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, bell.getVisibility());
        // Child 1 of the bell switcher is expected while the seed data holds unread notifications.
        assertEquals(1, bell.getDisplayedChild());

        for (JsonElement row : server.table("notifications")) {
            // Every notification gets a read time, so nothing is left unread.
            row.getAsJsonObject().addProperty("read_at", "2026-12-12 08:00:00");
        }
        // Pausing and resuming is expected to make the activity fetch the count again, after which
        // the badge hides.
        controller.pause().resume();
        await(() -> badge.getVisibility() == View.GONE);
    }
}
