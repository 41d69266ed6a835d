/*
 * Collects a coordination for one report, titled "Disposisi Unit" for user level 4 and
 * "Koordinasi" otherwise. The user picks a unit in ListSkpdActivity, whose result fills the unit
 * id and name fields, and then types a remark. Submit runs annotation validation. On success, the
 * report id, unit id, update time, remark and session coordinates go into a JsonObject, and a
 * confirmation dialog sends it through the presenter as "coordination". The presenter's callbacks
 * then drive one shared dialog through FuncUtil, and each callback is skipped once the activity is
 * finishing.
 */
package com.synovia.crmmobile.views.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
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

public class FormCoordinationActivity extends AppCompatActivity implements FollowUpView, Validator.ValidationListener {

    Toolbar appbar;
    Bundle bundle;
    Context context;
    SessionHandler sessionHandler;

    /**
     * Holds the unit id returned by the picker. It carries no NotEmpty rule, so validation relies
     * on etSkpd, which is filled by the same result.
     */
    @BindView(R.id.et_id_skpd)
    EditText etIdSkpd;

    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.et_skpd)
    EditText etSkpd;

    @NotEmpty(messageResId = R.string.error_field_required)
    @BindView(R.id.et_keterangan)
    EditText etKeterangan;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    FollowUpPresenter presenter;
    private Validator validator;
    String id_report;
    String sumber_param;
    String title_koordinasi;
    String id_skpd;
    String name_skpd;
    String updated_at;
    String  trace_no;
    /**
     * Created once in onCreate and reused. A second successful validation calls addProperty with
     * the same keys, which replaces the earlier values instead of adding duplicates.
     */
    private JsonObject obj;

    /**
     * Shared by the loading, success and failure displays. The confirmation dialog is a separate
     * local instance.
     */
    public Dialog dialog;
    private Analytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_coordination);
        ButterKnife.bind(this,this);
        sessionHandler = SessionHandler.getInstance(this);

        // getUserLevel must hold a numeric string, or parseInt throws a NumberFormatException
        // before the screen is built. The chosen title is also used in the success message.
        if(Integer.parseInt(sessionHandler.getUserLevel()) == 4){
            title_koordinasi = "Disposisi Unit";
        } else {
            title_koordinasi = "Koordinasi";
        }

        bundle = getIntent().getExtras();
        id_report = bundle.getString("id_report");
        sumber_param = bundle.getString("sumber");
        updated_at = bundle.getString("updated_at");
        trace_no = bundle.getString("trace_no");

        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Form "+ title_koordinasi +" #" + trace_no);
        obj = new JsonObject();

        validator = new Validator(this);
        validator.setValidationListener(this);

        presenter = new FollowUpPresenterImpl(this,this);

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so Back cannot close the loading or result display while the presenter
        // is still working.
        dialog.setCancelable(false);

        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_formtl);

        etSkpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormCoordinationActivity.this, ListSkpdActivity.class);
                intent.putExtra("id_report", id_report);
                intent.putExtra("param","form");
                // Request code 1. onActivityResult does not check it and accepts any result whose
                // result code is 1.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void showProgress() {
        // Presenter callbacks can arrive after finish() has been called. The isFinishing guard
        // skips dialog work on a window that is going away.
        if (!isFinishing()) {
            FuncUtil.showLoading(dialog);
        }
    }

    @Override
    public void dismissProgress() {
        if(!isFinishing()) {
            FuncUtil.removeLoading(dialog);
        }
    }

    @Override
    public void showSuccessMessage() {
        if(!isFinishing()){
            // Example message for trace number 77 as a coordinator: "Status laporan 77 telah
            // diubah menjadi Koordinasi!".
            FuncUtil.showSuccess(dialog, this, 5, sumber_param,"Status laporan "
                    + trace_no + " telah diubah menjadi "+title_koordinasi+"!");
        }
    }

    @Override
    public void showFailedMessage(String message) {
        Log.e("err",message);

        if (!isFinishing()) {
            // Messages that start with "409" go to showFailedNotDissmiss. Every other failure goes
            // to showFailed. Both calls get the same code 5 and the source.
            if(message.startsWith("409")) {
                FuncUtil.showFailedNotDissmiss(dialog, this, 5, sumber_param, message);
            } else {
                FuncUtil.showFailed(dialog,this,5,sumber_param,message);
            }
        }
    }

    @Override
    public void showSnackBarMessage(String message) {

    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("cycle", "on pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("cycle", "on stop");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("cycle", "on destroy");
    }

    @OnClick(R.id.btn_submit)
    public void onClickBtnSubmit() {
        analytics.trackAction(R.string.analytics_category_formtl, R.string.analytics_action_formtl_proses_click_submit);
        // validate checks the NotEmpty fields and then calls exactly one of onValidationSucceeded
        // or onValidationFailed.
        validator.validate();
    }

    /**
     * Nothing is sent here. This method only fills obj; sending waits for OK in the confirmation
     * dialog.
     */
    @Override
    public void onValidationSucceeded() {

        obj.addProperty("id_report",id_report);

        // The key depends on the source: "location-based" sends the id as id_skpd, and
        // "non-location-based" sends it as skpd. Any other source leaves the unit out, and a null
        // source throws here.
        if(sumber_param.equals("location-based")){
            obj.addProperty("id_skpd", etIdSkpd.getText().toString());
        }else if(sumber_param.equals("non-location-based")) {
            obj.addProperty("skpd", etIdSkpd.getText().toString());
        }
        obj.addProperty("updated_at", updated_at);
        obj.addProperty("comment", etKeterangan.getText().toString());
        // The coordinates are the ones last stored in the session, not a fresh location fix.
        obj.addProperty("latitude",sessionHandler.getLatitude());
        obj.addProperty("longitude", sessionHandler.getLongitude());

        showDialogConfirm();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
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

    @Override
    public void goList() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only result code 1 is taken, not RESULT_OK. Any other result, including a cancelled
        // picker, leaves both fields unchanged.
        if (resultCode == 1 && result != null) {
            Bundle extras = result.getExtras();
            // A result with code 1 must carry extras, or getString is called on null.
            id_skpd = extras.getString("skpd_id");
            name_skpd = extras.getString("skpd_name");

            etIdSkpd.setText(id_skpd);
            etSkpd.setText(name_skpd);
        }
    }

    /**
     * Same tab choice as the completion screen, but with action 5. There is no try block here, so
     * a failure to start the activity propagates to the caller.
     */
    public void afterSubmitSuccess(Context ctx, String source) {
        String tab = null;
        if (source.equals("location-based")) {
            tab = "laporanQlue";
        } else if (source.equals("non-location-based")) {
            tab = "laporanRop";
        }

        Intent intent = new Intent(ctx, MainDrawerActivity.class);
        intent.putExtra("sumber",tab);
        intent.putExtra("action",5);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    //Dialog Confirm
    private void showDialogConfirm(){

        // This local dialog hides the field of the same name, so confirming never disturbs the
        // shared progress dialog.
        final Dialog dialog = new Dialog(FormCoordinationActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(true);
        // The current window attributes are copied so that only width and height change to
        // WRAP_CONTENT. They are applied after show(), further down.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        AppCompatButton btn_ok = dialog.findViewById(R.id.bt_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the session token, the source, the type "coordination" and the prepared
                // obj. From here the presenter reports back through showProgress and the message
                // callbacks.
                FormCoordinationActivity.this.presenter.submitData(FormCoordinationActivity.this.sessionHandler.getToken(), FormCoordinationActivity.this.sumber_param, "coordination", FormCoordinationActivity.this.obj);
                dialog.dismiss();
            }
        });

        AppCompatButton btn_cancel = dialog.findViewById(R.id.bt_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

        dialog.getWindow().setAttributes(layoutParams);

    }
}
