package com.synovia.crmmobile;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.utils.SessionHandler;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** Base of the tests that talk to the API server stand-in, started here on the app's base URL. */
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, so profile or password changes made by one test never
        // reach the next.
        server = ApiServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper, where the Retrofit callbacks arrive, until the condition holds. */
    protected static void await(BooleanSupplier condition) {
        // The deadline is 10 seconds. The condition is tested before any idling, so one that
        // already holds returns without running the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idleMainLooper();
            try {
                // The pause gives the HTTP calls on other threads time to finish before the next
                // idle.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** A signed-in session for a user of the data file, written as the login screen writes it. */
    protected JsonObject signIn(String username) {
        // The returned record is what the tests read after the app's requests to see what the
        // server stored.
        JsonObject user = server.find("users", "username", username);
        SessionHandler session = SessionHandler.getInstance(RuntimeEnvironment.getApplication());
        session.updateToken(server.issueToken(user));
        session.updateIsLoggedIn(true);
        session.updateUsername(username);
        session.updateUserId(user.get("id_user").getAsString());
        session.updateFullName(user.get("full_name").getAsString());
        session.updateUserLevel(user.get("id_user_level").getAsString());
        session.updateIdGroup(user.get("id_group").getAsString());
        session.updateIdSkpd(user.get("id_skpd").getAsString());
        session.updateIdWilayah(user.get("id_wilayah").getAsString());
        session.updateNamaSkpd(server.find("skpd", "id", user.get("id_skpd").getAsString()).get("skpd_name").getAsString());
        return user;
    }

    /** The class name of the next activity the given one started, or null. */
    protected static String nextStarted(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Robolectric removes the intent it returns, so repeated calls walk through the started
        // activities in order.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
