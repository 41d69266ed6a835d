/*
 * Shows the signed-in user's profile twice, as read-only labels and as editable fields, and sends
 * edits back through a user presenter. onCreate binds the views, builds a title-less loading
 * dialog, asks the presenter for the user detail and the user record with the session token, and
 * wires the submit button. The presenter answers through the UserView methods: updateViewUser
 * fills labels and fields, the progress methods show and hide the shared dialog, and the snackbar
 * methods report on parent_view. Submit reads the current field text into a JSON object and passes
 * it to updateUser with the same token.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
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

import retrofit2.Response;

public class ChangeProfileActivity extends AppCompatActivity implements UserView {

  UserPresenter presenter;
  SessionHandler sessionHandler;
  public Dialog dialog;
  @BindView(R.id.et_nik)
  EditText etNik;
  @BindView(R.id.et_full_name)
  EditText etFullName;
  @BindView(R.id.et_no_telp)
  EditText etNoTelp;
  @BindView(R.id.et_email)
  EditText etEmail;
  @BindView(R.id.et_alamat)
  EditText etAlamat;

  @BindView(R.id.full_name)TextView full_name;
  @BindView(R.id.email)TextView email;
  @BindView(R.id.telp)TextView telp;
  @BindView(R.id.kelurahan)TextView kelurahan;
  @BindView(R.id.alamat)TextView alamat;

  @BindView(R.id.submit)Button btnSubmit;
  @BindView(R.id.parent_view) View parent_view;

  private Analytics analytics;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_profile);
    // Binding must come after setContentView so the layout's views exist; every annotated view
    // field stays null until this call.
    ButterKnife.bind(this,this);

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle("Ubah Profile");
    sessionHandler = SessionHandler.getInstance(this);
    // One dialog is made here and reused by showProgres and dismisProgres, so both act on the same
    // window; FEATURE_NO_TITLE has to be requested before the dialog receives content.
    dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

    // This activity fills both constructor arguments, and the presenter's results come back
    // through the UserView overrides in this class.
    presenter = new UserPresenterImpl(this, this);
    // Both requests carry the token stored by SessionHandler; their results land in
    // updateViewUserDetail and updateViewUser.
    presenter.getUserDetail(sessionHandler.getToken());
    presenter.getUser(sessionHandler.getToken());

    // analytic tracker
    analytics = Analytics.newInstance(this);
    analytics.trackShowFeature(R.string.analytics_feature_pengaturan);

    btnSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Each value is the field's current text, so an empty field is sent as an empty string
        // rather than left out; the key names are what updateUser receives.
        JsonObject obj = new JsonObject();
        obj.addProperty("nir_nik",etNik.getText().toString());
        obj.addProperty("full_name",etFullName.getText().toString());
        obj.addProperty("phone",etNoTelp.getText().toString());
        obj.addProperty("email",etEmail.getText().toString());
        obj.addProperty("alamat",etAlamat.getText().toString());

        presenter.updateUser(sessionHandler.getToken(),obj);
        // Recorded on each tap, after the update request has been handed to the presenter.
        analytics.trackAction(
          R.string.analytics_category_pengaturan,
          R.string.analytics_action_pengaturan_click_change_profile_submit
        );
      }
    });
  }


  @Override
  public void updateViewUserDetail(Response<UserDetailResponse> response) {

  }

  @Override
  public void updateViewUser(Response<UserResponse> response) {
    full_name.setText(response.body().getFullName());
    email.setText(response.body().getEmail());
    telp.setText(response.body().getPhone());
    alamat.setText(response.body().getAlamat());

    etNik.setText(response.body().getNirNik().toString());
    etFullName.setText(response.body().getFullName());
    etEmail.setText(response.body().getEmail());
    etNoTelp.setText(response.body().getPhone());
    etAlamat.setText(response.body().getAlamat());
  }

  @Override
  public boolean onSupportNavigateUp() {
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
    // Snackbars are anchored to parent_view, the same root used for both success and error
    // messages.
    FuncUtil.showSnackbarSuccess(ChangeProfileActivity.this, parent_view, message);
  }

  @Override
  public void showSnackbarError(String message) {
    FuncUtil.showSnackbarError(ChangeProfileActivity.this, parent_view, message);
  }
}
