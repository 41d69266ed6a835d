/*
 * Hosts a bottom navigation bar that swaps one of five page fragments into the content container.
 * onCreate restores the last chosen item id and wires the bar. It then selects that item, which
 * fires the listener and loads the matching page. The id is saved again whenever the activity
 * state is saved, so a recreated activity reopens on the same page. Each page is looked up by its
 * own tag, so a fragment still attached under that tag is reused instead of being added twice.
 */
package com.synovia.crmmobile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.synovia.crmmobile.utils.helper.BottomNavViewHelper;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuDashboardFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuHelpFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuHistoryFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuProfileFragment;
import com.synovia.crmmobile.views.fragment.MenuBottom.MenuReportFragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeActivity extends AppCompatActivity {

    /**
     * Log entries from this activity are filed under MainActivity's logger name.
     */
    private static final Logger logger = LoggerFactory.getLogger(MainActivity.class);
    protected BottomNavigationView navigation;

    /**
     * Holds the id of the item last chosen in the bar; zero means none yet, and it is written to
     * the saved state in onSaveInstanceState.
     */
    protected int lastSelectedItemId;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        navigation = findViewById(R.id.navigation);

        // A saved state exists only when the activity is being recreated; on a fresh launch the
        // field keeps its default of zero.
        if (savedInstanceState != null) {
            lastSelectedItemId = savedInstanceState.getInt("lastSelectedItemId", 0);
        }

        // Shift mode is turned off before the listener is set and the first item is selected, so
        // the bar is configured before any page loads.
        BottomNavViewHelper.disableShiftMode(navigation);
        setupNavigationView();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("lastSelectedItemId", lastSelectedItemId);
    }

    private void setupNavigationView() {

        navigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The id is stored before the page is shown, so a state save right after the tap
                // still records this page.
                lastSelectedItemId = item.getItemId();
                logger.debug("Selecting: {} -> {}", item, lastSelectedItemId);
                return selectPage(item);
            }
        });
        // This must run after the listener is set, because setSelectedItemId calls that listener
        // and that call is what loads the first page.
        initCurrentSelection();
    }

    private void initCurrentSelection() {
        // On a fresh start the id is 0, so the dashboard is chosen. After a rotation on the
        // history tab, the saved history id is chosen instead.
        int itemIdToSelect = (lastSelectedItemId == 0) ? R.id.navigation_dashboard : lastSelectedItemId;
        navigation.setSelectedItemId(itemIdToSelect);
    }

    /**
     * The result tells the bar whether to highlight the tapped item. The dashboard branch and any
     * unknown id both leave it at true. Every other branch also returns true.
     */
    protected boolean selectPage(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.navigation_dashboard:
                showDashboard();
                break;
            case R.id.navigation_account:
                result = showProfil();
                break;
            case R.id.navigation_history:
                result = showHistory();
                break;
            case R.id.navigation_report:
                result = showReport();
                break;
            case R.id.navigation_bantuan:
                result = showBantuan();
                break;
        }
        return result;
    }

    private void showDashboard() {
        FragmentManager fm = getSupportFragmentManager();
        // A fragment already attached under this tag, such as one restored after recreation, is
        // left as it is. Otherwise replace removes whatever fills the content container, so coming
        // back to a tab later builds a fresh fragment.
        MenuDashboardFragment fragment = (MenuDashboardFragment) fm.findFragmentByTag("dashboard");
        if (fragment == null) {
            fragment = MenuDashboardFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment, "dashboard")
                    .commit();
        }

    }

    private boolean showReport() {
        FragmentManager fm = getSupportFragmentManager();
        // Same lookup-or-replace pattern as the dashboard, under the tag "report".
        MenuReportFragment fragment = (MenuReportFragment) fm.findFragmentByTag("report");
        if (fragment == null) {
            fragment = MenuReportFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment, "report")
                    .commit();
        }
        return true;

    }

    private boolean showHistory() {
        FragmentManager fm = getSupportFragmentManager();
        // Same lookup-or-replace pattern, under the tag "history".
        MenuHistoryFragment fragment = (MenuHistoryFragment) fm.findFragmentByTag("history");
        if (fragment == null) {
            fragment = MenuHistoryFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment, "history")
                    .commit();
        }
        return true;

    }

    private boolean showBantuan() {
        FragmentManager fm = getSupportFragmentManager();
        // Same lookup-or-replace pattern, under the tag "help".
        MenuHelpFragment fragment = (MenuHelpFragment) fm.findFragmentByTag("help");
        if (fragment == null) {
            fragment = MenuHelpFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment, "help")
                    .commit();
        }
        return true;
    }

    private boolean showProfil() {
        FragmentManager fm = getSupportFragmentManager();
        // Same lookup-or-replace pattern, under the tag "profil".
        MenuProfileFragment fragment = (MenuProfileFragment) fm.findFragmentByTag("profil");
        if (fragment == null) {
            fragment = MenuProfileFragment.newInstance();
            fm.beginTransaction()
                    .replace(R.id.content, fragment, "profil")
                    .commit();
        }
        return true;
    }
}
