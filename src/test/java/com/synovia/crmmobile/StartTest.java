/*
 * Covers start routing and the walkthrough. The splash screen sends a first run to the walkthrough
 * and any later run to login, and both the Next-then-Done path and the skip button end on login
 * with the walkthrough flag cleared. The flag lives in SessionTutorialHandler, which the tests set
 * and read directly.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.synovia.crmmobile.utils.SessionTutorialHandler;
import com.synovia.crmmobile.views.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The start routing and the first-run walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric's getNextStartedActivity removes the start it returns, so a second call yields
     * the following start, or null once none is left.
     */
    private static String next(android.app.Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstRunShowsWalkthroughThenLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(WalktoughActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // With the walkthrough flag cleared, a fresh splash screen goes straight to login.
        SessionTutorialHandler.getInstance(RuntimeEnvironment.getApplication()).setIsShowShowcase(false);
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(LoginActivity.class.getName(), next(again));
    }

    @Test
    public void walkthroughNextThenDoneEndsOnLogin() {
        ActivityController<WalktoughActivity> controller = Robolectric.buildActivity(WalktoughActivity.class).setup();
        WalktoughActivity activity = controller.get();
        Button next = activity.findViewById(R.id.bt_next);
        next.performClick();
        // Idling runs any work the click posted to the main looper before the button text is read.
        idleMainLooper();
        assertEquals("Done", next.getText().toString());
        // Back from the background, the page shown animates its logo in again.
        controller.pause().stop().start().resume();
        // Advancing the paused main looper by one second lets the delayed steps of the logo's
        // entry run before its visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logo_dki).getVisibility());
        // The first click and the restart only changed what the screen shows and started nothing;
        // the click on Done is what opens login.
        assertEquals(null, next(activity));
        next.performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
        assertFalse(SessionTutorialHandler.getInstance(activity).getIsShowShowcase());
    }

    @Test
    public void walkthroughSkipEndsOnLogin() {
        // Skip works from the first page, with no Next taps before it.
        WalktoughActivity activity = Robolectric.setupActivity(WalktoughActivity.class);
        activity.findViewById(R.id.bt_lewati).performClick();
        assertEquals(LoginActivity.class.getName(), next(activity));
        assertFalse(SessionTutorialHandler.getInstance(activity).getIsShowShowcase());
    }
}
