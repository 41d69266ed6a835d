/*
 * Settings screen with entries for changing the profile, changing the password and logging out.
 * onCreateView records a screen-view event. Each click first logs an analytics action, then either
 * starts the matching activity or opens a logout confirmation dialog. A remove-key presenter is
 * created whose two callbacks only write to the log, and the username is read from the session
 * into a field.
 */
package com.synovia.crmmobile.views.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.RemoveKeyPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ChangePasswordActivity;
import com.synovia.crmmobile.views.activity.ChangeProfileActivity;

public class ProfileFragment extends Fragment implements RemoveKeyView {

    @BindView(R.id.mn_changeprofile)
    View mnChangeProfile;
    @BindView(R.id.mn_changepassword)
    View mnChangePassword;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    /**
     * Starts as "" and is replaced with the session value in onCreateView.
     */
    String username = "";

    SessionHandler sessionHandler;
    RemoveKeyPresenter presenterRemoveKey;
    JsonObject obj;

    private Analytics analytics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);

        sessionHandler = SessionHandler.getInstance(getActivity());

        presenterRemoveKey = new RemoveKeyPresenterImpl(this, getActivity());
        username = sessionHandler.getUsername();

        // Created before the click listeners, which use it on every click.
        analytics = Analytics.newInstance(getActivity());
        // Recorded each time the view is created, not only on the first visit.
        analytics.trackShowFeature(R.string.analytics_feature_pengaturan);

        mnChangeProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.trackAction(R.string.analytics_category_pengaturan,
                        R.string.analytics_action_pengaturan_click_change_profile);
                // Started through getActivity(), so the fragment must still be attached when the
                // entry is clicked.
                Intent i = new Intent(getActivity(), ChangeProfileActivity.class);
                getActivity().startActivity(i);
            }
        });

        mnChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.trackAction(R.string.analytics_category_pengaturan,
                        R.string.analytics_action_pengaturan_click_change_pass);
                Intent i = new Intent(getActivity(), ChangePasswordActivity.class);
                getActivity().startActivity(i);
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analytics.trackAction(R.string.analytics_category_pengaturan,
                        R.string.analytics_action_pengaturan_click_logout);
                doLogout();
            }
        });

        return view;
    }

    /**
     * Does not log out by itself; it only shows LogoutConfirmFragment under the tag "logoutFrag",
     * using getFragmentManager().
     */
    public void doLogout() {
        LogoutConfirmFragment logoutfrag = LogoutConfirmFragment.newInstance();
        logoutfrag.show(getFragmentManager(), "logoutFrag");
    }

    @Override
    public void afterRemoveKey(RemovekeyResponse removeKeyResponse) {
        // Only logs the server message; nothing on screen changes.
        Log.d("remove key", removeKeyResponse.getMessage());
    }

    @Override
    public void showSnackbar(String msg) {
        // Errors go to the error log only; no snackbar is shown.
        Log.e("remove key err", msg);
    }
}
