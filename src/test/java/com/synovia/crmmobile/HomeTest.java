/*
 * Drives HomeActivity's bottom navigation under Robolectric. The test clicks each item and checks
 * which fragment class and tag sit in the content container. It then recreates the activity and
 * checks that the selected item and its page are restored. Every check reads through
 * controller.get(), because recreation replaces the activity instance.
 */
package com.synovia.crmmobile;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuDashboardFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuHelpFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuHistoryFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuProfileFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuReportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The bottom-navigation home: each item shows its page, and the choice survives recreation. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    private static Fragment page(HomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private static BottomNavigationView navigation(HomeActivity activity) {
        return activity.findViewById(R.id.navigation);
    }

    @Test
    public void bottomItemsShowTheirPagesAndSurviveRecreation() {
        signIn("lurah");
        // setup takes the activity to resumed, and idleMainLooper runs posted work so that the
        // first page has been added before it is checked.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class,
                HomeActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        idleMainLooper();
        assertEquals(MenuDashboardFragment.class, page(controller.get()).getClass());

        // Each row holds a menu item id, the fragment class that item should show and the tag the
        // fragment is added under. Dashboard comes last, so the loop also checks the return from
        // another page to the start page.
        Object[][] items = {
                {R.id.navigation_report, MenuReportFragment.class, "report"},
                {R.id.navigation_history, MenuHistoryFragment.class, "history"},
                {R.id.navigation_bantuan, MenuHelpFragment.class, "help"},
                {R.id.navigation_account, MenuProfileFragment.class, "profil"},
                {R.id.navigation_dashboard, MenuDashboardFragment.class, "dashboard"},
        };
        for (Object[] item : items) {
            // Clicking the item's view runs the navigation selection. Idling the looper lets the
            // resulting fragment change settle before the container is read.
            controller.get().findViewById((Integer) item[0]).performClick();
            idleMainLooper();
            assertEquals(item[1], page(controller.get()).getClass());
            assertEquals(item[2], page(controller.get()).getTag());
        }

        controller.get().findViewById(R.id.navigation_history).performClick();
        idleMainLooper();
        // recreate saves state, then destroys and rebuilds the activity. The history selection and
        // its tagged fragment must come back rather than the default dashboard.
        controller.recreate();
        idleMainLooper();
        assertEquals(R.id.navigation_history, navigation(controller.get()).getSelectedItemId());
        assertEquals(MenuHistoryFragment.class, page(controller.get()).getClass());
        assertEquals("history", page(controller.get()).getTag());
    }
}
