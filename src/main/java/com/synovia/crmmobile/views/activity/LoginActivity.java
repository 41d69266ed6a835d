/*
 * Runs the login screen. It binds views and reads remote-config values for maintenance and the
 * description text, then either redirects at once (to the maintenance screen, to a forbidden
 * screen for user level 10, or to the main drawer when a session exists) or waits for the login
 * button. A click runs Saripaar validation on the two @NotEmpty fields; on success the presenter
 * gets the credentials plus device model, manufacturer and OS release, and reports back through
 * LoginView for progress, errors and goList. goList routes by user level and, when OneSignal has a
 * user id, stores it and submits it with the session token before opening the main drawer.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.MainDrawerActivity;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.model.RemovekeyResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.view.GetVersionView;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view.RemoveKeyView;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.savekey.SaveKeyPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.savekey.SaveKeyPresenterImpl;
import com.synovia.crmmobile.presenter.login.LoginPresenter;
import com.synovia.crmmobile.presenter.login.LoginPresenterImpl;
import com.synovia.crmmobile.presenter.login.view.LoginView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import java.util.List;

import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements LoginView, Validator.ValidationListener, RemoveKeyView, GetVersionView {


    /**
     * Request body for the push-key submission. It is created once in onCreate and reused, so each
     * goList call overwrites its "key" property.
     */
    JsonObject obj;
    /**
     * Filled from Build in onCreate and sent with every login attempt; they stay null only if that
     * try block throws.
     */
    String deviceName, deviceManufacturer, devicesOSVersion;

    Button btnLogin;
    /**
     * On validate, Saripaar checks these fields and reports R.string.error_field_required through
     * onValidationFailed when one is empty.
     */
    @NotEmpty(messageResId = R.string.error_field_required)
    EditText inputUsername;
    @NotEmpty(messageResId = R.string.error_field_required)
    EditText inputPassword;


    View parent_view;
    TextView link_signup,tvEnvServer;
    ImageView login_logo;

    private LoginPresenter<Context> presenter;
    private Validator validator;
    boolean doubleBackToExitPressedOnce = false;
    FirebaseConfig firebaseConfig;
    private Analytics analytics;
    /**
     * Shared by the loading indicator and the survey dialog. It is created in onCreate without a
     * title bar, so any method that uses it needs onCreate to have run.
     */
    public Dialog dialog;

    SessionHandler sessionHandler;
    SaveKeyPresenter presenterSaveKey;

    GetVersionPresenter presenterGetVersion;

    private String loginDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before cekState and every use of the view fields below, because those
        // fields are null until bind fills them.
        ButterKnife.bind(this);
        sessionHandler = SessionHandler.getInstance(LoginActivity.this);

        cekState();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        analytics = Analytics.newInstance(LoginActivity.this);
        analytics.trackShowFeature(R.string.analytics_feature_login);

        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new LoginPresenterImpl(this, this);
        presenterSaveKey = new SaveKeyPresenterImpl(this, this);

        presenterGetVersion=new GetVersionPresenterImpl(this,this);
        // The version request starts before the redirect checks, so it is issued even when this
        // activity finishes just below. Its result comes back through updateView.
        presenterGetVersion.getVersion();

        // Prefills the username kept in the session, so only the password has to be typed again.
        inputUsername.setText(sessionHandler.getUsername());

        obj = new JsonObject();

        try {
            deviceName = Build.MODEL;
            deviceManufacturer = Build.MANUFACTURER;
            devicesOSVersion = Build.VERSION.RELEASE;
        } catch (Exception e) {
            e.printStackTrace();
        }


        firebaseConfig = new FirebaseConfig();
        firebaseConfig.fetchIsMaintenance(this);
        // The maintenance decision and the description text below come from the FromXML reads made
        // right after these fetch calls, not from values returned by the fetch calls.
        firebaseConfig.fetchLoginDesc(this); // Display login desc
        loginDesc = firebaseConfig.fetchLoginDescFromXML(this);

        link_signup.setText(loginDesc);
        boolean isMaintenance = firebaseConfig.fetchIsMaintenanceFromXML(this);

        // Maintenance takes priority: it opens UnderMaintenanceActivity and finishes without
        // checking the login state.
        if (isMaintenance) {
            Log.d("Maintenance", "Sedang Maintenance");
            Intent intent = new Intent(this, UnderMaintenanceActivity.class);
            startActivity(intent);
            finish();

        } else {

            if (sessionHandler.getIsLoggedIn()) {
                // Integer.valueOf throws NumberFormatException if the stored level is not a
                // numeric string. Level 10 goes to ForbiddenActivity and every other level to the
                // main drawer; goList makes the same split after a fresh login.
                if (Integer.valueOf(sessionHandler.getUserLevel()) == 10) {
                    Intent intent = new Intent(LoginActivity.this, ForbiddenActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(LoginActivity.this, MainDrawerActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }

        // The listener is still attached when a redirect above has called finish, because finish()
        // does not stop onCreate from returning normally.
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation reports through onValidationSucceeded or onValidationFailed, and the
                // analytics action is logged on every click whether or not validation passes.
                validator.validate();
                analytics.trackAction(R.string.analytics_category_login, R.string.analytics_action_login_click_submit);

            }
        });
    }

    /**
     * Reuses the shared dialog, replacing its content with dialog_survey and rendering isi as
     * HTML. It is not cancelable, so only its two buttons close it. OK opens link in a browser
     * unless link is exactly "none", and both buttons dismiss.
     */
    private void showDialogSurvei(String isi, String link) {
        dialog.setContentView(R.layout.dialog_survey);
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView content = dialog.findViewById(R.id.content);
        content.setText(Html.fromHtml(isi));

        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(link.equals("none")){
                    dialog.dismiss();
                }else{
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    LoginActivity.this.startActivity(browserIntent);
                    dialog.dismiss();
                }

            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // The WRAP_CONTENT size takes effect only once setAttributes is called after show(); lp is
        // just a copy until then.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Runs on every start, blanking and hiding the server-environment label.
     */
    public void cekState() {
        tvEnvServer.setText("");
        tvEnvServer.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first press arms the flag and shows a toast. A second press within 2000 ms calls
        // finishAffinity, which closes this activity and those below it in the task. Presses at 0
        // and 1500 ms exit; at 0 and 2500 ms the second press only arms the flag again.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // Created on the UI thread, so the reset runs on the main looper after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);


    }

    private void showDialogFailed(String message) {
        // Skips the dialog when the activity is closing, for example after goList has called
        // finish.
        if (!isFinishing()) {
            // A local Dialog is used, leaving the shared dialog field used for loading untouched.
            Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_failed);
            dialog.setCancelable(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.show();
            dialog.getWindow().setAttributes(lp);

            TextView messageText = dialog.findViewById(R.id.message_text);
            messageText.setText(message);

            dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void dismissProgress() {
        // Progress shows and hides through the shared dialog field via FuncUtil.
        FuncUtil.removeLoading(dialog);
    }

    @Override
    public void showProgress() {
        FuncUtil.showLoading(dialog);
    }

    @Override
    public void showSnackBarMessage(String message) {
        // Presenter messages appear as the failure dialog rather than a snackbar.
        showDialogFailed(message);
    }

    @Override
    public void goList() {
        if (Integer.valueOf(sessionHandler.getUserLevel()) == 10) {
            Intent intent = new Intent(LoginActivity.this, ForbiddenActivity.class);
            startActivity(intent);
            finish();
        } else {
            OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
            // With no OneSignal user id yet, nothing is stored or submitted, but navigation to the
            // main drawer still happens.
            if (status.getSubscriptionStatus().getUserId() != null) {
                sessionHandler.updateOneSignalId(status.getSubscriptionStatus().getUserId());
                // The key is read back from the session right after updateOneSignalId, so it is
                // the id just stored.
                obj.addProperty("key", sessionHandler.getOneSignalId());
                presenterSaveKey.submitData(sessionHandler.getToken(), obj);
            }
            Intent intent = new Intent(LoginActivity.this, MainDrawerActivity.class);
            startActivity(intent);
            finish();
        }
    }

    //METHOD INI UNTUK VALIDATION (ketika klik tombol submit)
    @Override
    public void onValidationSucceeded() {
        // Username and password are sent exactly as typed, without trimming.
        presenter.login(inputUsername.getText().toString(), inputPassword.getText().toString(), deviceName, deviceManufacturer, devicesOSVersion);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each failing EditText gets its message as the field error; errors on any other kind of
        // view fall back to a long toast.
        for (ValidationError e : errors) {
            View view = e.getView();
            String message = e.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void afterRemoveKey(RemovekeyResponse data) {

    }

    @Override
    public void showSnackbar(String msg) {

    }

    @Override
    public void updateView(Response<GetVersionResponse> response)  {
        response.body().getAnnouncement().intValue();
    }
}
