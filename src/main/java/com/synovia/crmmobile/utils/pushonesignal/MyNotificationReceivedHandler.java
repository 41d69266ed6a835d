/*
 * Logs the additional data of each notification as it arrives; it changes neither display nor
 * routing.
 */
package com.synovia.crmmobile.utils.pushonesignal;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyNotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    private static final Logger logger = LoggerFactory.getLogger(MyNotificationReceivedHandler.class);

    @Override
    public void notificationReceived(OSNotification notification) {
        JSONObject data = notification.payload.additionalData;

        // data is null when the payload has no additional data, and SLF4J then logs the text
        // "null".
        logger.debug("Notification payload.additionalData: {}", data);
    }
}
