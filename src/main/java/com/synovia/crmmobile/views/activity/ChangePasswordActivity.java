/*
 * Screen for changing the logged-in user's password. ButterKnife binds the views, and on submit
 * Saripaar checks that all three fields are non-empty. On success, the old and new passwords are
 * sent with the session token through the UserPresenter, which reports back through the UserView
 * callbacks for progress and snackbars. A text watcher keeps the submit button disabled until the
 * confirmation matches the new password; the confirmation itself is never sent. Three text labels
 * each toggle one field between masked and plain display.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.UserDetailResponse;
import com.synovia.crmmobile.model.UserResponse;
import com.synovia.crmmobile.presenter.user.UserPresenter;
import com.synovia.crmmobile.presenter.user.UserPresenterImpl;
import com.synovia.crmmobile.presenter.user.view.UserView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity implements UserView, Validator.ValidationListener  {

    /**
     * The anchor view for the success and error snackbars.
     */
    View parent_view;

    /**
     * Saripaar reads these annotations when validate() runs, and reports each empty field with the
     * required-field message.
     */
    @NotEmpty(messageResId = R.string.error_field_required)
    EditText etOldPassword;

    @NotEmpty(messageResId = R.string.error_field_required)
    EditText etNewPassword;

    @NotEmpty(messageResId = R.string.error_field_required)
    EditText etNewConfirmPassword;

    TextView tv_confirm_alert;

    Button btnSubmit;

    TextView seeOldPass;

    TextView seeNewPass;

    TextView seeConfirmPass;

    private Validator validator;
    SessionHandler sessionHandler;
    /**
     * A single loading dialog, created without a title, which showProgres and dismisProgres show
     * and remove through FuncUtil.
     */
    public Dialog dialog;
    UserPresenter presenter;
    /**
     * The request body is reused across submissions; addProperty replaces the same two keys each
     * time, so a resubmission sends only the latest values.
     */
    private JsonObject obj;
    private Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must happen before any bound field is used below; btnSubmit and the edit texts
        // are null until then.
        ButterKnife.bind(this, this);
        // This assumes the activity theme provides an action bar, because getSupportActionBar
        // would otherwise return null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Ubah Password");
        sessionHandler = SessionHandler.getInstance(this);
        obj = new JsonObject();
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        validator = new Validator(this);
        validator.setValidationListener(this);
        presenter = new UserPresenterImpl(this, this);
        // The button starts disabled and only the text watcher below can enable it.
        btnSubmit.setEnabled(false);

        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_pengaturan);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because this activity is the validation listener, validate() ends in
                // onValidationSucceeded or onValidationFailed. The analytics action is tracked on
                // every tap, whatever the outcome.
                validator.validate();
                analytics.trackAction(
                        R.string.analytics_category_pengaturan,
                        R.string.analytics_action_pengaturan_click_change_pass_submit
                );
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check is done only once the confirmation has at least 2 non-space
                // characters. Below that, the button is disabled and the alert keeps its last state.
                if (confirmationLongEnough()) {
                    // For example, with a new password of "abc", typing "ab" as the confirmation
                    // shows the alert and disables submit, while "abc" hides the alert and enables
                    // it. The length check trims the text, but this comparison does not, so "abc "
                    // does not match "abc".
                    if (!isSame()) {
                        tv_confirm_alert.setVisibility(View.VISIBLE);
                        btnSubmit.setEnabled(false);
                    } else {
                        tv_confirm_alert.setVisibility(View.GONE);
                        btnSubmit.setEnabled(true);
                    }
                } else {
                    btnSubmit.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
            private boolean confirmationLongEnough() {
                // For example, " a " trims to "a", whose length of 1 is not enough.
                return etNewConfirmPassword.getText().toString().trim().length() > 1;
            }
            private boolean isSame() {
                String password = etNewPassword.getText().toString();
                String confirmPassword = etNewConfirmPassword.getText().toString();
                return password.equals(confirmPassword);
            }
        };
        // Both fields are watched, so editing the new password after a match re-checks it too.
        etNewConfirmPassword.addTextChangedListener(textWatcher);
        etNewPassword.addTextChangedListener(textWatcher);

        seeOldPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label's own text holds the state: "Lihat" means the field is masked, so a
                // tap reveals it and switches the label to "Sembunyikan", and the other branch
                // masks it again.
                if (seeOldPass.getText().equals("Lihat")) {
                    seeOldPass.setText("Sembunyikan");
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seeOldPass.setText("Lihat");
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        seeNewPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same label-as-state toggle, for the new password field.
                if (seeNewPass.getText().equals("Lihat")) {
                    seeNewPass.setText("Sembunyikan");
                    etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seeNewPass.setText("Lihat");
                    etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        seeConfirmPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same label-as-state toggle, for the confirmation field.
                if (seeConfirmPass.getText().equals("Lihat")) {
                    seeConfirmPass.setText("Sembunyikan");
                    etNewConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    seeConfirmPass.setText("Lihat");
                    etNewConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow simply closes this screen and returns to the previous one.
        finish();
        return true;
    }

    @Override
    public void showProgres() {
        FuncUtil.showLoading(dialog);
    }

    @Override
    public void dismisProgres() {
        FuncUtil.removeLoading(dialog);
    }

    @Override
    public void showSnackbarSuccess(String message) {
        FuncUtil.showSnackbarSuccess(this, parent_view, message);
    }

    @Override
    public void showSnackbarError(String message) {
        FuncUtil.showSnackbarError(this, parent_view, message);
    }

    /**
     * Neither user callback is used on this screen; they are empty to satisfy UserView.
     */
    @Override
    public void updateViewUser(Response<UserResponse> response) {

    }

    @Override
    public void updateViewUserDetail(Response<UserDetailResponse> response) {

    }

    @Override
    public void onValidationSucceeded() {
        // Only the old and new passwords go into the request; the match with the confirmation was
        // enforced locally by the text watcher.
        obj.addProperty("old_password", etOldPassword.getText().toString());
        obj.addProperty("new_password", etNewPassword.getText().toString());
        // The session token identifies the user to the presenter call.
        presenter.updatePassword(sessionHandler.getToken(), obj);
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown inline on its EditText, or as a long toast for any other view.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }


}
