/*
 * Drives the app's OneSignal handlers under Robolectric. One test builds a tapped notification by
 * hand, passes it to MyNotificationOpenedHandler and reads the activity it started from the shadow
 * application. The other feeds a push intent in OneSignal's shape to MyNotificationExtenderService
 * and counts the notifications in the shadow NotificationManager. The session state set by signIn
 * and SessionHandler decides each outcome, so the order of steps inside each test matters.
 */
package com.synovia.crmmobile.utils.pushonesignal;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.synovia.crmmobile.AppTest;
import com.synovia.crmmobile.SplashActivity;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReport112Activity;
import com.synovia.crmmobile.views.activity.DetailReportActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tapped push opens the detail screen of its channel; a push while logged out is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    private static OSNotificationPayload payload(String channel, String idReport) throws JSONException {
        OSNotificationPayload payload = new OSNotificationPayload();
        payload.title = "Laporan baru";
        payload.body = "Jalan berlubang di Jl. Menteng Raya";
        // A null channel leaves additionalData null, which models a push that carries no app data.
        payload.additionalData = channel == null ? null : new JSONObject().put("channel", channel).put("id_report", idReport);
        return payload;
    }

    /** Taps a push through the app's handler; returns the activity it started, or null. */
    private static Intent open(String channel, String idReport) throws JSONException {
        // The result and its notification are filled in through public fields, with no OneSignal
        // SDK involved.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = payload(channel, idReport);
        new MyNotificationOpenedHandler().notificationOpened(result);
        // getNextStartedActivity consumes the intent it returns, so each call sees only the
        // activity its own tap started, or null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tappedPushOpensItsChannelsDetail() throws JSONException {
        signIn("lurah");
        Intent qlue = open("qlue", "QLUE-1001");
        assertEquals(DetailReportActivity.class.getName(), qlue.getComponent().getClassName());
        // For the qlue channel the report ID goes into both id and trace_no.
        assertEquals("QLUE-1001", qlue.getStringExtra("id"));
        assertEquals("QLUE-1001", qlue.getStringExtra("trace_no"));
        assertEquals("location-based", qlue.getStringExtra("sumber"));
        assertTrue(qlue.getBooleanExtra("isNotification", false));

        Intent rop = open("rop", "5001");
        assertEquals(DetailReportActivity.class.getName(), rop.getComponent().getClassName());
        assertEquals("5001", rop.getStringExtra("id"));
        assertEquals("5001", rop.getStringExtra("trace_no"));
        // rop opens the same screen as qlue and differs only in the sumber extra.
        assertEquals("non-location-based", rop.getStringExtra("sumber"));
        assertTrue(rop.getBooleanExtra("isNotification", false));

        Intent callCenter = open("call_center_112", "112-7001");
        // call_center_112 is routed to its own detail screen.
        assertEquals(DetailReport112Activity.class.getName(), callCenter.getComponent().getClassName());
        assertEquals("112-7001", callCenter.getStringExtra("id"));

        // With no additional data the tap falls back to the splash screen.
        assertEquals(SplashActivity.class.getName(), open(null, null).getComponent().getClassName());
        // An unknown channel starts no activity at all.
        assertNull(open("promo", "QLUE-1001"));

        // Once logged out, even a known channel opens the splash screen instead of a detail
        // screen.
        SessionHandler.getInstance(RuntimeEnvironment.getApplication()).updateIsLoggedIn(false);
        assertEquals(SplashActivity.class.getName(), open("qlue", "QLUE-1001").getComponent().getClassName());
    }

    /** Hands a push, in the form OneSignal delivers it, to the app's extender service. */
    private static MyNotificationExtenderService receive(String notificationId) throws JSONException {
        // Inside custom, i holds the notification ID and a holds the app data that the opened
        // handler reads as additionalData.
        JSONObject custom = new JSONObject().put("i", notificationId)
                .put("a", new JSONObject().put("channel", "qlue").put("id_report", "QLUE-1001"));
        JSONObject push = new JSONObject().put("custom", custom.toString())
                .put("title", "Laporan baru").put("alert", "Jalan berlubang di Jl. Menteng Raya");
        Intent intent = new Intent().putExtra("json_payload", push.toString());
        // Runs onCreate and then onStartCommand with the intent, and returns the service instance
        // so its shadow can be checked.
        return Robolectric.buildService(MyNotificationExtenderService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void pushIsShownOnlyWhileLoggedIn() throws JSONException {
        // An activity of an earlier test leaves OneSignal believing the app is in focus, where it
        // would show its in-app alert instead; a push that arrives in the background is shown.
        OneSignal.setInFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MyNotificationExtenderService loggedOut = receive("5d2c7a10-3f4e-4b6a-8c9d-1e2f3a4b5c6d");
        // Waiting for stopSelf first ensures the count below is taken only after the service has
        // finished with this push.
        await(() -> shadowOf(loggedOut).isStoppedBySelf());
        assertEquals(0, shadowOf(manager).size());

        signIn("lurah");
        // Each push uses a different notification ID from the one dropped above.
        receive("8f0a3c52-1b2d-4e6f-9a7b-0c1d2e3f4a5b");
        await(() -> shadowOf(manager).size() > 0);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Laporan baru", shown.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(shown.getLargeIcon());
        // Exactly one notification is posted, so the push dropped while logged out was not kept
        // and shown later.
        assertEquals(1, shadowOf(manager).size());
    }
}
