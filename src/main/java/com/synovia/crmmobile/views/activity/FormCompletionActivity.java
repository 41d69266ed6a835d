/*
 * Hosts the completion form for one report. onCreate reads the report id, source, category, update
 * time and trace number from the launching intent, puts the trace number in the toolbar title, and
 * passes the same values as arguments to a Step1Fragment placed in frame_content. It also asks for
 * storage, camera and fine-location permissions, and finishes with a toast if any of them is still
 * missing when the request result arrives. Back and the toolbar up arrow both go through a
 * confirmation dialog before the activity finishes. goList and afterSubmitSuccess open
 * MainDrawerActivity with action 6 and a tab extra chosen from the source value.
 */
package com.synovia.crmmobile.views.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.synovia.crmmobile.MainDrawerActivity;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenter;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenterImpl;
import com.synovia.crmmobile.presenter.followup.view.FollowUpView;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.fragment.CompleteAssesment.Step1Fragment;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.io.ByteArrayOutputStream;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FormCompletionActivity extends AppCompatActivity implements FollowUpView, Validator.ValidationListener {
    Toolbar appbar;
    Uri uri;
    SessionHandler sessionHandler;
    Bundle bundle;
    ByteArrayOutputStream bos;
    FollowUpPresenter presenter;
    public static final int REQUEST_CODE_CAMERA_REPORT = 1;

    private Validator validator;

    private String idreport_val, sumber_param;
    private String updated_at;
    private String trace_no;
    private int idx_state = 0;
    /**
     * Request code handed to requestPermissions; onRequestPermissionsResult does not compare it
     * and re-checks the real permission state instead.
     */
    private static final int REQ_PHOTO_PERM = 18;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_completion);
        ButterKnife.bind(this,this);
        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        // The launching intent must carry extras. The bundle is kept as a field because goList
        // reads "sumber" from it again long after onCreate.
        bundle = getIntent().getExtras();
        idreport_val = bundle.getString("id_report");
        sumber_param = bundle.getString("sumber");
        // Bundle.getInt returns 0 when "idcat" is absent, so the fragment then receives category
        // 0.
        catid = bundle.getInt("idcat");
        updated_at = bundle.getString("updated_at");
        trace_no = bundle.getString("trace_no");

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // For a trace number such as 123 the title reads "Form Selesaikan #123".
        getSupportActionBar().setTitle("Form Selesaikan #" + trace_no);
        this.sessionHandler = SessionHandler.getInstance(this);
        validator = new Validator(this);
        validator.setValidationListener(this);
        // The presenter gets this activity as both its view and its context, so its progress and
        // result callbacks land in the FollowUpView methods below.
        presenter = new FollowUpPresenterImpl(this,this);

        // Must run after the extras are read above, because displayFragment copies those fields
        // into the fragment's arguments.
        displayFragment();
        // The fragment is already on screen when the permission prompt appears; a denial then
        // finishes the whole activity.
        requestMissingPermissions();

    }
    @Override
    public void showProgress() {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showSuccessMessage() {

    }

    @Override
    public void showFailedMessage(String message) {

    }

    @Override
    public void showSnackBarMessage(String message) {

    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its own view: EditTexts show it inline, while any other view gets a
        // separate long toast, so several such errors queue several toasts.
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
        String tab = null;
        // "sumber" must be present, or equals() throws. Any value other than the two known sources
        // leaves tab null, and that null is still sent as the extra.
        if (bundle.getString("sumber").equals("location-based")) {
            tab = "riwayatQlue";
        } else if (bundle.getString("sumber").equals("non-location-based")) {
            tab = "riwayatRop";
        }

        Intent intent = new Intent(this, MainDrawerActivity.class);
        intent.putExtra("sumber",tab);
        intent.putExtra("action",6);
        // With CLEAR_TOP, if MainDrawerActivity is already in the task, the activities above it,
        // this form included, are removed, so the user does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Unlike goList, this picks the "laporan" tabs rather than the "riwayat" ones and starts from
     * the given ctx. source must not be null, since equals is called before the try block. Any
     * exception while starting the activity is only printed, which leaves the user on the current
     * screen.
     */
    public void afterSubmitSuccess(Context ctx, String source) {
        String tab = null;
        if (source.equals("location-based")) {
            tab = "laporanQlue";
        } else if (source.equals("non-location-based")) {
            tab = "laporanRop";
        }

        try {
            Intent intent = new Intent(ctx, MainDrawerActivity.class);
            intent.putExtra("sumber",tab);
            intent.putExtra("action",6);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ctx.startActivity(intent);
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    private void requestMissingPermissions() {
        // Only asks when at least one of the three permissions is missing, so a fully granted app
        // sees no prompt and no later result callback.
        if (!hasRequiredPermissions()) {
            String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION };
            requestPermissions(perms, REQ_PHOTO_PERM);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result arrays are ignored. Re-querying means a denial of any single permission, or a
        // dismissed prompt, closes the form.
        if (!hasRequiredPermissions()) {
            Toast.makeText(this, "Permission harus disetujui", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    private boolean hasRequiredPermissions() {
        // True only when every listed permission is granted.
        return EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void displayFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Bundle to pass data
        Bundle dataShow = new Bundle();
        dataShow.putString("id_report", idreport_val);
        dataShow.putString("sumber", sumber_param);
        // catid is declared at the end of the class and filled in onCreate before this method
        // runs.
        dataShow.putInt("idcat", catid);
        dataShow.putString("updated_at", updated_at);
        dataShow.putString("trace_no", trace_no);

        Fragment fragment;
        fragment = new Step1Fragment();

        // set Fragmentclass Arguments
        fragment.setArguments(dataShow);
        // replace discards whatever fragment was in frame_content. commit is asynchronous, so the
        // fragment attaches after onCreate returns.
        fragmentTransaction.replace(R.id.frame_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed(){
        // Back never finishes directly; the user has to confirm in alertExit first.
        alertExit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        alertExit();
        // Returning true marks the up navigation as handled. The activity stays open unless OK is
        // chosen in the dialog.
        return true;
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
    }

    public void alertExit(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Konfirmasi");
        builder.setMessage("Apakah anda yakin ingin mengakhiri proses ini ?");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // OK finishes the activity without sending anything and without going through
                // goList.
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Cancel only closes the dialog, so the form and the fragment's state stay as they
                // were.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private int catid;
}
