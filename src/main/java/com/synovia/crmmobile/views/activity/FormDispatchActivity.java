/*
 * Collects a dispatch follow-up for one report. The report's id, source, timestamp, trace number
 * and coordinates arrive as intent extras, an assignee is chosen in ListPetugasActivity, and a
 * comment is typed in. Tapping submit runs Saripaar validation. On success the shared JsonObject
 * is filled and a confirmation dialog appears, whose OK button hands the payload to the presenter
 * as a "dispatch" submission. The FollowUpView methods show and clear the non-cancelable dialog
 * field through FuncUtil, but only while the activity is not finishing.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.MainDrawerActivity;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenter;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenterImpl;
import com.synovia.crmmobile.presenter.followup.view.FollowUpView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class FormDispatchActivity extends AppCompatActivity implements FollowUpView,
        Validator.ValidationListener {
    Toolbar appbar;
    Bundle bundle;
    @BindView(R.id.et_id_skpd)
    EditText etIdSkpd;
    @BindView(R.id.et_id_petugas)
    EditText etIdPetugas;
    /**
     * Validated as non-empty. Its click listener opens the picker, and onActivityResult writes the
     * chosen name here.
     */
    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.et_petugas)
    EditText etPetugas;
    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.et_keterangan)
    EditText etKeterangan;
    String idreport_val, updated_at, sumber, nama_petugas, trace_no, title_disposisi;
    /**
     * Set from the picker result. id_skpd is stored but does not reach the payload, which takes
     * the skpd value from the session.
     */
    int id_skpd, id_petugas;
    SessionHandler sessionHandler;
    double lat, lon;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    private Analytics analytics;

    /**
     * Progress and result dialog handed to FuncUtil by the FollowUpView callbacks.
     * showDialogConfirm builds its own local dialog instead.
     */
    private Dialog dialog;
    /**
     * Request body reused across submits. addProperty replaces a key already present, so a second
     * validation overwrites the earlier values rather than adding duplicates.
     */
    private JsonObject obj;
    private Validator validator;
    FollowUpPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_dispatch);
        // ButterKnife.bind fills the @BindView fields and wires onClickBtnSubmit. It must follow
        // setContentView, or the required views are not found.
        ButterKnife.bind(this, this);

        sessionHandler=SessionHandler.getInstance(this);

        // getUserLevel must hold an integer string; otherwise parseInt throws
        // NumberFormatException and the screen never opens.
        int user_level=Integer.parseInt(sessionHandler.getUserLevel());
        if(user_level==4){
            title_disposisi="Disposisi Petugas";
        }else{
            title_disposisi="Disposisi Petugas";
        }

        // The intent must carry extras, or getExtras() returns null and this throws. sumber must
        // be present, since equals is called on it later. A missing id_report or updated_at is
        // sent as JSON null.
        bundle=getIntent().getExtras();
        idreport_val=bundle.getString("id_report");
        sumber=bundle.getString("sumber");
        updated_at=bundle.getString("updated_at");
        // These coordinates are only forwarded to the picker. The payload takes its coordinates
        // from the session.
        lat=bundle.getDouble("latitude");
        lon=bundle.getDouble("longitude");
        trace_no=bundle.getString("trace_no");

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Form "+title_disposisi+" #"+trace_no);

        dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        obj = new JsonObject();

        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new FollowUpPresenterImpl(this,this);

        analytics=Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_formtl);

        // Tapping the name field opens the picker with request code 1. The chosen values come back
        // in onActivityResult.
        etPetugas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(FormDispatchActivity.this, ListPetugasActivity.class);
                in.putExtra("sumber", sumber);
                in.putExtra("latitude", lat);
                in.putExtra("longitude", lon);
                startActivityForResult(in, 1);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp(){
        this.finish();
        return true;
    }

    @Override
    public void onPause(){
        super.onPause();
        Log.d("cycle", "on pause");
    }
    @Override
    public void onStop(){
        super.onStop();
        Log.d("cycle", "on stop");
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
    }
    @OnClick(R.id.btn_submit)
    public void onClickBtnSubmit(){
        analytics.trackAction(R.string.analytics_category_formtl,R.string.analytics_action_formtl_disposisi_click_submit);
        // Saripaar checks the @NotEmpty fields and then calls either onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with non-null data is taken, and requestCode is not checked. Example:
        // petugas_id 7 sets id_petugas to 7 and etIdPetugas to "7".
        if (resultCode == 1) {
            if (data != null) {
                Bundle res = data.getExtras();
                id_petugas = res.getInt("petugas_id");
                nama_petugas = res.getString("petugas_name");
                id_skpd = res.getInt("skpd_id");
                etIdPetugas.setText(String.valueOf(id_petugas));
                etPetugas.setText(nama_petugas);
            }
        }
    }

    @Override
    public void goList() {

    }

    /**
     * Maps "location-based" and "non-location-based" to the two tab names below; any other source
     * leaves tab null, and a null sumber throws at equals. The action value 4 matches the one
     * passed to FuncUtil in the result callbacks. FLAG_ACTIVITY_CLEAR_TOP closes the activities
     * stacked above an existing MainDrawerActivity.
     */
    public void afterSubmitSuccess(Context context, String sumber) {
        String tab=null;
        if (sumber.equals("location-based")) {
            tab = "laporanQlue";
        } else if (sumber.equals("non-location-based")) {
            tab ="laporanRop";
        }

        Intent i=new Intent(context, MainDrawerActivity.class);
        i.putExtra("sumber",tab);
        i.putExtra("action",4);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }


    /**
     * The local dialog shadows the field. OK sends obj exactly as onValidationSucceeded left it,
     * so the payload must be complete before this is called.
     */
    private void showDialogConfirm(){
        final Dialog dialog = new Dialog(FormDispatchActivity.this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(true);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;


        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submits the shared payload with action "dispatch" and the session token. Only
                // this confirmation closes; the progress dialog field is left to the FollowUpView
                // callbacks.
                presenter.submitData(sessionHandler.getToken(),sumber, "dispatch",obj);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Applied after show() so that the wrap-content size copied above takes effect on the
        // shown window.
        dialog.getWindow().setAttributes(wmlp);
    }

    @Override
    public void dismissProgress() {
        // Guarded by isFinishing, so nothing is shown or removed once the activity is closing.
        if(!isFinishing()){
            FuncUtil.removeLoading(dialog);
        }
    }

    @Override
    public void showProgress() {
        if(!isFinishing()){
            FuncUtil.showLoading(dialog);
        }
    }

    @Override
    public void showSnackBarMessage(String message) {

    }

    @Override
    public void showSuccessMessage() {
        if(!isFinishing()){
            FuncUtil.showSuccess(dialog,this,4,sumber,"Status laporan "+trace_no+" telah diubah menjadi "+title_disposisi+"!");
        }
    }

    @Override
    public void showFailedMessage(String message) {
        if(!isFinishing()){
            // Messages whose text begins with "409" use FuncUtil's not-dismiss variant; all others
            // use showFailed.
            if (message.startsWith("409")) {
                FuncUtil.showFailedNotDissmiss(dialog,this,4,sumber,message);
            } else {
                FuncUtil.showFailed(dialog,this,4,sumber,message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // A name typed without a picker result reaches here with an empty id. The user only sees
        // this toast, and nothing is sent.
        if(etIdPetugas.getText().toString().isEmpty()){
            Toast toast = Toast.makeText(FormDispatchActivity.this,
                    "Petugas tidak ditemukan, cek kembali petugas yang anda pilih!",
                    Toast.LENGTH_SHORT);
            toast.show();
        } else {
           // Shadows the field of the same name. The value is whatever the last picker result
           // wrote into the text field.
           int id_petugas = Integer.parseInt(etIdPetugas.getText().toString());
            obj.addProperty("id_report", idreport_val);
            // The id key depends on the source. "location-based" sends id_user,
            // "non-location-based" sends user plus the session's skpd, and any other source sends
            // neither.
            if(sumber.equals("location-based")) {
                obj.addProperty("id_user", id_petugas);
            } else if(sumber.equals("non-location-based")) {
                obj.addProperty("user", id_petugas);
                obj.addProperty("skpd", sessionHandler.getIdSkpd());
            }
            obj.addProperty("updated_at", updated_at);
            obj.addProperty("comment", etKeterangan.getText().toString());
            obj.addProperty("latitude", sessionHandler.getLatitude());
            obj.addProperty("longitude", sessionHandler.getLongitude());
            showDialogConfirm();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

}
