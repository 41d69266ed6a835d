/*
 * Routes a tap on a push notification to a screen. Logged-out users, and notifications without
 * additional data, land on the splash screen. Otherwise the payload's "channel" field picks a
 * report detail screen, and "id_report" is passed to it as the report id. Every intent gets
 * FLAG_ACTIVITY_NEW_TASK because it is started from the application context rather than from an
 * activity.
 */
package com.synovia.crmmobile.utils.pushonesignal;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.synovia.crmmobile.CrmApplication;
import com.synovia.crmmobile.SplashActivity;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReport112Activity;
import com.synovia.crmmobile.views.activity.DetailReportActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyNotificationOpenedHandler  implements OneSignal.NotificationOpenedHandler {

    private static final Logger logger = LoggerFactory.getLogger(MyNotificationOpenedHandler.class);

    /**
     * Reassigned on each notificationOpened call; nothing reads it between calls.
     */
    SessionHandler sessionHandler;

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        // The session is checked first, so a logged-out user never reaches a detail screen,
        // whatever the payload holds.
        sessionHandler = SessionHandler.getInstance(CrmApplication.getContext());
        if(!sessionHandler.getIsLoggedIn()) {
            launchApplication();
            return;
        }

        JSONObject data = result.notification.payload.additionalData;
        if(data != null) {
            System.out.println(result.notification.payload.additionalData);

            // handle payload
            handlePayload(data);
        } else {
            // handle null payload
            launchApplication();
        }

    }

    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
     * context such as the application context used here.
     */
    private void launchApplication() {
        Context context = CrmApplication.getContext();
        Intent intent = SplashActivity.newIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void handlePayload(JSONObject data) {
        // optString returns an empty string for a missing key, so channel is never null and the
        // switch cannot throw. An empty or unknown channel matches no case, and then nothing is
        // started, not even the splash screen.
        String channel = data.optString("channel");
        String idReport = data.optString("id_report");
        Log.d("channel", channel+idReport);

        Context context = CrmApplication.getContext();


        switch (channel){
            // "qlue" and "rop" both open DetailReportActivity with the report id in both "id" and
            // "trace_no". They differ only in the "sumber" extra: "location-based" for qlue and
            // "non-location-based" for rop.
            case "qlue":
                logger.debug("Starting qlue detail");
                Intent intentQlue = DetailReportActivity.newIntent(context);
                intentQlue.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentQlue.putExtra("id", idReport);
                intentQlue.putExtra("trace_no", idReport);
                intentQlue.putExtra("sumber", "location-based");
                intentQlue.putExtra("isNotification", true);
                context.startActivity(intentQlue);
                break;
            case "rop":
                logger.debug("Starting rop detail");
                Intent intentRop = DetailReportActivity.newIntent(context);
                intentRop.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentRop.putExtra("id", idReport);
                intentRop.putExtra("trace_no", idReport);
                intentRop.putExtra("sumber", "non-location-based");
                intentRop.putExtra("isNotification", true);
                context.startActivity(intentRop);
                break;
            // The call-center channel opens its own detail screen and passes only "id".
            case "call_center_112":
                logger.debug("Starting call center detail");
                Intent intent112 = DetailReport112Activity.newIntent(context);
                intent112.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent112.putExtra("id", idReport);
                context.startActivity(intent112);
                break;
        }
    }
}
