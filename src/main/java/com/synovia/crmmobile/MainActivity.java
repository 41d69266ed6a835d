/*
 * Shows the signed-in user's name and connects each menu button to the screen it opens. The six
 * report buttons share one listener factory, openReport, which passes the report source ("sumber")
 * and an action code to ReportActivity. The history, category and dashboard buttons start their
 * activities directly. Logout only shows a confirmation dialog fragment.
 */
package com.synovia.crmmobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DashboardActivity;
import com.synovia.crmmobile.views.activity.ListHistoryCoordinationActivity;
import com.synovia.crmmobile.views.activity.ListHistoryTicketActivity;
import com.synovia.crmmobile.views.activity.ListTicketCatActivity;
import com.synovia.crmmobile.views.activity.ReportActivity;
import com.synovia.crmmobile.views.fragment.LogoutConfirmFragment;

/**
 * Menu of buttons, one per screen: the report lists of both sources by state, the history lists,
 * the issue categories, the dashboard and the ranking, and logout.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The btnQlue buttons open location-based reports and the btnRop buttons open
     * non-location-based ones, each split into monitoring, process and complete.
     */
    Button btnQlueMonitoring;
    Button btnQlueProces;
    Button btnQlueComplete;
    Button btnRopMonitoring;
    Button btnRopProces;
    Button btnRopComplete;
    Button btn_history_koordinasi;
    Button btn_history_ticket;
    Button btn_ticket_cat;
    Button btnLogout;
    Button btnDashboard;
    Button btnPeringkat;
    TextView mWelcomeTextView;

    /**
     * The session of the signed-in user; this class reads it only for the welcome name.
     */
    SessionHandler sessionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        sessionHandler = SessionHandler.getInstance(this);
        // The name is joined into the text as it is, so a null full name would show as "Selamat
        // datang, null".
        mWelcomeTextView.setText("Selamat datang, " + sessionHandler.getFullName());

        // ReportActivity opens the monitoring tab for action 0, process for 3 and complete for 6.
        btnQlueMonitoring.setOnClickListener(openReport("location-based", 0));
        btnQlueProces.setOnClickListener(openReport("location-based", 3));
        btnQlueComplete.setOnClickListener(openReport("location-based", 6));
        // These use the same three action codes as the row above, with the non-location-based
        // source.
        btnRopMonitoring.setOnClickListener(openReport("non-location-based", 0));
        btnRopProces.setOnClickListener(openReport("non-location-based", 3));
        btnRopComplete.setOnClickListener(openReport("non-location-based", 6));

        btn_history_koordinasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ListHistoryCoordinationActivity.class));
            }
        });

        btn_history_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, ListHistoryTicketActivity.class));
            }
        });

        btn_ticket_cat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ListTicketCatActivity reads its extras unconditionally; no report is chosen here.
                Intent intent = new Intent(MainActivity.this, ListTicketCatActivity.class);
                // Only "sumber" is set here; unlike the report buttons, no "action" extra is
                // passed.
                intent.putExtra("sumber", "location-based");
                startActivity(intent);
            }
        });

        // The dashboard screen holds both the status summary and the SKPD ranking.
        btnDashboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DashboardActivity.class));
            }
        });

        // This button starts the same DashboardActivity as btnDashboard and adds no extra, so both
        // buttons open the same screen.
        btnPeringkat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, DashboardActivity.class));
            }
        });

        // Same confirmation as the settings page's logout button.
        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown under the tag "logoutFrag"; each tap creates a new instance
                // through newInstance().
                LogoutConfirmFragment.newInstance().show(getSupportFragmentManager(), "logoutFrag");
            }
        });
    }

    /**
     * Returns a new listener on each call. sumber and action are final so the anonymous class can
     * capture them, which lets each button keep its own pair; for example, btnRopProces sends
     * ("non-location-based", 3).
     */
    private View.OnClickListener openReport(final String sumber, final int action) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, ReportActivity.class);
                intent.putExtra("sumber", sumber);
                // action goes in as an int extra, so the receiving screen has to read it as an
                // int.
                intent.putExtra("action", action);
                startActivity(intent);
            }
        };
    }
}
