package com.synovia.crmmobile.utils;

import android.view.View;
import android.widget.Button;

/**
 * Decides which follow-up buttons of the report detail screen are shown, from the report's master
 * status and the signed-in user. Status ids: 2 waiting, 3 in process, 4 dispatched to an officer,
 * 5 coordinated to another unit, 6 complete. User level 9 is the field officer (petugas), who
 * only works on the reports dispatched to him; the unit levels above him can also dispatch and
 * coordinate.
 * Both methods set all four buttons, VISIBLE or GONE; the detail screen reads the result back to
 * decide whether its button section shows.
 */
public class FollowupButtonUtil {

    private static final int STATUS_WAIT = 2;
    private static final int STATUS_PROCESS = 3;
    private static final int STATUS_DISPATCH = 4;
    private static final int STATUS_COORDINATION = 5;

    private static final int LEVEL_OFFICER = 9;

    /**
     * For a report in process ("dikerjakan", status 3). Only the user who took the report in
     * process may follow it up: he can complete it, and a unit user (not an officer) can still
     * dispatch it to an officer. Process and coordination are never offered here, and another
     * user sees no button at all.
     */
    public static void showhideButtonDikerjakan(Button btnProcess, Button btnDispatch, Button btnCoordination,
                                                Button btnComplete, int userLevel, String sessionUserId,
                                                String reportUserId, int idMasterStatus) {
        // Hiding first means no button left visible by an earlier call survives the early return.
        hideAll(btnProcess, btnDispatch, btnCoordination, btnComplete);

        // Every other status, including 6, leaves all four buttons hidden.
        if (idMasterStatus != STATUS_PROCESS) {
            return;
        }
        // Both ids are the numeric text of the user id, e.g. "12".
        if (sessionUserId.equals(reportUserId)) {
            btnComplete.setVisibility(View.VISIBLE);
            // Any level other than 9 counts as a unit level here.
            if (userLevel != LEVEL_OFFICER) {
                btnDispatch.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * For a report still being monitored ("pemantauan": status 2, 4 or 5). Complete is never
     * offered, because a report must be taken in process first.
     * An officer can only take in process a report that was dispatched to him (status 4).
     * A unit user can process, dispatch or coordinate a report that waits at his unit (status 2,
     * or 5 after another unit coordinated it); once it is with an officer (status 4) he can only
     * dispatch it again or coordinate it.
     */
    public static void showhideButtonPemantauan(Button btnProcess, Button btnDispatch, Button btnCoordination,
                                                Button btnComplete, int userLevel, int idMasterStatus) {
        hideAll(btnProcess, btnDispatch, btnCoordination, btnComplete);

        // An officer never gets dispatch or coordination, whatever the status.
        if (userLevel == LEVEL_OFFICER) {
            if (idMasterStatus == STATUS_DISPATCH) {
                btnProcess.setVisibility(View.VISIBLE);
            }
            return;
        }

        if (idMasterStatus == STATUS_WAIT || idMasterStatus == STATUS_COORDINATION) {
            btnProcess.setVisibility(View.VISIBLE);
            btnDispatch.setVisibility(View.VISIBLE);
            btnCoordination.setVisibility(View.VISIBLE);
        } else if (idMasterStatus == STATUS_DISPATCH) {
            btnDispatch.setVisibility(View.VISIBLE);
            btnCoordination.setVisibility(View.VISIBLE);
        }
    }

    private static void hideAll(Button btnProcess, Button btnDispatch, Button btnCoordination, Button btnComplete) {
        btnProcess.setVisibility(View.GONE);
        btnDispatch.setVisibility(View.GONE);
        btnCoordination.setVisibility(View.GONE);
        btnComplete.setVisibility(View.GONE);
    }
}
