/*
 * Shows an OK/Cancel dialog, and OK runs the whole logout in one pass on the main thread. The
 * steps turn off the push subscription, send the remove-key request, clear the session while
 * keeping the username, start the login screen and finish the host activity. The remove-key reply
 * can arrive after all of this, so both of its callbacks only write to the log and never touch a
 * view.
 */
package com.synovia.crmmobile.views.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.LoginActivity;
import com.onesignal.OneSignal;

/**
 * Asks before logging out; on OK it ends the session the way ForbiddenActivity does and returns to
 * the login screen with the username kept.
 */
public class LogoutConfirmFragment extends DialogFragment implements RemoveKeyView {

    public static LogoutConfirmFragment newInstance() {
        return new LogoutConfirmFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel only closes the dialog; the session is not touched on that path.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Konfirmasi");
        builder.setMessage("Apakah anda yakin ingin keluar ?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                logout();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface di, int i) {
                di.dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Order matters: the token and push id are read for the request before clearData wipes them,
     * and the username is put back only after the clear.
     */
    private void logout() {
        FragmentActivity activity = getActivity();
        SessionHandler sessionHandler = SessionHandler.getInstance(activity);
        RemoveKeyPresenter presenterRemoveKey = new RemoveKeyPresenterImpl(this, activity);
        // Saved before the session is cleared so login can show it again.
        String username = sessionHandler.getUsername();

        // Stops the push library from delivering to this device, even if the remove-key request
        // below fails.
        OneSignal.setSubscription(false);
        JsonObject obj = new JsonObject();
        // The request body is {"key": <push id>}, taken from the session before it is cleared.
        obj.addProperty("key", sessionHandler.getOneSignalId());
        presenterRemoveKey.submitData(sessionHandler.getToken(), obj);

        // Clears everything in the session, so the single call at 599 is the only value that
        // carries over into login.
        sessionHandler.clearData();
        sessionHandler.updateUsername(username);
        Intent loginIntent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a LoginActivity already in the task and closes the
        // activities above it, instead of stacking a second login screen.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(loginIntent);
        // The screen that hosted the settings page closes, so Back cannot return to it.
        activity.finish();
    }

    @Override
    public void afterRemoveKey(RemovekeyResponse response) {
        // The reply comes in after logout has already finished, so it is only logged.
        Log.d("remove key", response.getMessage());
    }

    @Override
    public void showSnackbar(String msg) {
        // A failed removal is only logged; logout has already gone ahead.
        Log.e("remove key err", msg);
    }
}
