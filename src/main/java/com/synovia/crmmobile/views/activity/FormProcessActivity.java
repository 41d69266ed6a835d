/*
 * Collects a comment for moving one report into process. The report id, source, timestamp and
 * trace number come from intent extras. Tapping submit runs Saripaar validation of the comment. On
 * success the shared JsonObject is filled, and the OK button of a confirmation dialog sends it to
 * the presenter as a "process" submission. The FollowUpView methods show and clear the public
 * non-cancelable dialog field through FuncUtil, and skip this once the activity is finishing.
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

public class FormProcessActivity extends AppCompatActivity implements FollowUpView,
        Validator.ValidationListener {
    String idreport_val, updated_at, sumber_param, trace_no;
    Toolbar appbar;
    Bundle bundle;
    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.keterangan)
    EditText keterangan;

    /**
     * Request body reused across submits. addProperty replaces existing keys, so each validation
     * overwrites the previous values.
     */
    private JsonObject obj;
    SessionHandler sessionHandler;
    private Validator validator;
    FollowUpPresenter presenter;
    /**
     * Progress and result dialog driven by FuncUtil. The confirmation dialog is a separate local
     * one.
     */
    public Dialog dialog;

    @BindView(R.id.btn_submit)
    Button btn_submit;

    private Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_process);
        // Must follow setContentView. It sets keterangan and btn_submit and routes submit clicks
        // to onClickBtnSubmit.
        ButterKnife.bind(this, this);

        // The intent must carry extras. A missing id_report or updated_at is sent as JSON null.
        // For trace_no "A1" the title reads "Form Proses #A1".
        bundle=getIntent().getExtras();
        idreport_val=bundle.getString("id_report");
        sumber_param=bundle.getString("sumber");
        updated_at=bundle.getString("updated_at");
        trace_no=bundle.getString("trace_no");

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Form Proses #"+trace_no);

        obj = new JsonObject();
        sessionHandler=SessionHandler.getInstance(FormProcessActivity.this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        presenter = new FollowUpPresenterImpl(this,this);

        dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        analytics=Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_formtl);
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
        analytics.trackAction(R.string.analytics_category_formtl,R.string.analytics_action_formtl_proses_click_submit);
        validator.validate();
    }

    @Override
    public void goList() {

    }

    /**
     * Only "location-based" and "non-location-based" map to tab names; other sources leave tab
     * null, and a null sumber throws. The action value 3 matches the one passed to FuncUtil in the
     * result callbacks.
     */
    public void afterSubmitSuccess(Context context,String sumber) {
        String tab=null;
        if (sumber.equals("location-based")) {
            tab = "laporanQlue";
        } else if (sumber.equals("non-location-based")) {
            tab ="laporanRop";
        }

        Intent i=new Intent(context, MainDrawerActivity.class);
        i.putExtra("sumber",tab);
        i.putExtra("action",3);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    /**
     * The local dialog shadows the field. OK submits obj as it stands with action "process" and
     * closes only this confirmation.
     */
    private void showDialogConfirm(){
        final Dialog dialog = new Dialog(FormProcessActivity.this);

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
                presenter.submitData(sessionHandler.getToken(),sumber_param, "process",obj);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Applied after show() so that the wrap-content size copied from the window takes effect.
        dialog.getWindow().setAttributes(wmlp);
    }

    @Override
    public void dismissProgress() {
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
            FuncUtil.showSuccess(dialog,this,3,sumber_param,"Status laporan "+trace_no+" telah diubah menjadi in proses!");
        }
    }

    @Override
    public void showFailedMessage(String message) {
        // Logged before the isFinishing check, so failures are recorded even while the screen is
        // closing.
        Log.e("err",message);
        if(!isFinishing()){
            // Messages beginning with "409" use FuncUtil's not-dismiss variant; all others use
            // showFailed.
            if (message.startsWith("409")) {
                FuncUtil.showFailedNotDissmiss(dialog,this,3,sumber_param,message);
            } else {
                FuncUtil.showFailed(dialog,this,3,sumber_param,message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // No assignee is involved. The body holds only the report id, timestamp, comment and the
        // session's coordinates.
        obj.addProperty("id_report", idreport_val);
        obj.addProperty("updated_at", updated_at);
        obj.addProperty("comment", keterangan.getText().toString());
        obj.addProperty("latitude", sessionHandler.getLatitude());
        obj.addProperty("longitude", sessionHandler.getLongitude());
        showDialogConfirm();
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
