/*
 * Intercepts each incoming OneSignal notification before it is shown. When no user is logged in
 * the notification is dropped; otherwise it is posted with the app launcher icon added as its
 * large icon. Returning true from onNotificationProcessing tells the OneSignal SDK that the app
 * has handled the notification, so the SDK does not also post its own default copy.
 */
package com.synovia.crmmobile.utils.pushonesignal;

import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;

import com.synovia.crmmobile.CrmApplication;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.SessionHandler;
import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationDisplayedResult;
import com.onesignal.OSNotificationReceivedResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyNotificationExtenderService extends NotificationExtenderService {

    private static final Logger logger = LoggerFactory.getLogger(MyNotificationExtenderService.class);

    @Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult receivedResult) {

        SessionHandler sessionHandler = SessionHandler.getInstance(CrmApplication.getContext());
        // Returning true without calling displayNotification suppresses the notification entirely
        // for logged-out users, so nothing appears in the tray.
        if(!sessionHandler.getIsLoggedIn()) {
            logger.debug("Notification suspended. User is not logged in");
            return true;
        }

        OverrideSettings overrideSettings = new OverrideSettings();
        // OneSignal builds the notification, then passes the builder through this extender; the
        // launcher mipmap is decoded again for every notification.
        overrideSettings.extender = new NotificationCompat.Extender() {
            @Override
            public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
                return builder.setLargeIcon(BitmapFactory.decodeResource(CrmApplication.getContext().getResources(), R.mipmap.ic_launcher));
            }
        };

        // displayNotification posts the notification with the override applied, and the returned
        // result carries the Android notification id that is logged.
        OSNotificationDisplayedResult displayedResult = displayNotification(overrideSettings);
        logger.debug("Notification displayed with id: {}", displayedResult.androidNotificationId);
        return true;
    }


}
