/*
 * Runs the last step of a three-step completion form. It reads the values the previous step passed
 * as arguments, shows the chosen image, description and issue label, and marks the third step
 * indicator as current. Pressing next opens a confirmation dialog whose OK button stays disabled
 * until its checkbox is ticked. OK builds a SendReport from the arguments plus session coordinates
 * and hands it to the FollowUpPresenter with the session token, and the presenter answers through
 * the FollowUpView callbacks that act on the dialog field. Pressing previous rebuilds an argument
 * bundle and replaces this fragment with Step2Fragment in frame_content.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.SendReport;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenter;
import com.synovia.crmmobile.presenter.followup.FollowUpPresenterImpl;
import com.synovia.crmmobile.presenter.followup.view.FollowUpView;
import com.synovia.crmmobile.utils.BitmapUtils;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import java.io.ByteArrayOutputStream;

public class Step3Fragment extends Fragment implements FollowUpView {
    TextView deskripsi;
    TextView rincian_masalah;
    View lyt_previous;
    View lyt_next;
    /**
     * Created in onCreateView and used by showProgress, dismissProgress and the result callbacks.
     * The confirmation dialog is a separate local Dialog, so dismissing it leaves this one
     * untouched.
     */
    public Dialog dialog;
    ImageView image_preview;
    FollowUpPresenter presenter;
    SessionHandler sessionHandler;
    private ByteArrayOutputStream bos;
    private byte[] bosFinal;
    private String id_report;
    private String sumber;
    private String keterangan;
    private String trace_no;

    /**
     * Parsed from the "uri" argument and then reused three times: for the image loader, for
     * SendReport, and, turned back to text, for the previous step.
     */
    private Uri uri;
    private int idlabel;
    private int idcat;
    private String uriimage;
    private String updated_at;
    private String namalabel;
    private String rincian_label;

    ImageView image_step1;
    ImageView image_step2;
    ImageView image_step3;
    View line_first;
    View line_second;

    TextView tv_step1;
    TextView tv_step2;
    TextView tv_step3;

    private Analytics analytics;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned here, after onCreateView has run, and read only by the OK button handler of the
        // confirmation dialog.
        analytics = Analytics.newInstance(getActivity());
        analytics.trackShowFeature(R.string.analytics_feature_formtl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step3, container, false);
        // Binding must come first, because every call below reads views that
        // Step3Fragment_ViewBinding assigns here.
        ButterKnife.bind(this, view);
        sessionHandler = SessionHandler.getInstance(getActivity());
        // Passes this fragment as the FollowUpView, so submit results come back through the
        // callback methods at the end of this class.
        presenter = new FollowUpPresenterImpl(this, getActivity());
        // getArgumentAll fills image_preview and the two text views, so it needs the bound views.
        // refreshStepTitle greys all three titles before init_step recolours the third, and that
        // order decides the final colours.
        getArgumentAll();
        refreshStepTitle();
        init_step();
        // This is the dialog that the progress and result callbacks act on. It is not cancelable,
        // so a back press does not close it.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        lyt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayFragmentNext();
            }
        });

        lyt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayFragmentPrevious();
            }
        });
        return view;
    }

    private void getArgumentAll(){
        // getArguments() must be non-null, or this line throws. A missing string key yields null
        // and a missing int key yields 0.
        id_report = getArguments().getString("id_report");
        sumber = getArguments().getString("sumber");
        keterangan = getArguments().getString("keterangan");
        idlabel = getArguments().getInt("id_label");
        namalabel = getArguments().getString("nama_label");
        idcat = getArguments().getInt("idcat");
        uriimage = getArguments().getString("uri");
        rincian_label = getArguments().getString("rincian_label");
        updated_at = getArguments().getString("updated_at");
        trace_no = getArguments().getString("trace_no");

        String ketrincian ="";

        // The detail is appended only when present: label "A" with detail "B" shows "A : B", and
        // with an empty or null detail it shows just "A".
        if(!TextUtils.isEmpty(rincian_label)) {
            ketrincian = " : "+rincian_label;
        }

        // Uri.parse throws on a null string, so the "uri" argument is required for this step to
        // open.
        uri= Uri.parse(uriimage);
        FuncUtil.loadImageNoRadiusNoTransform(uri, getActivity(), image_preview);
        deskripsi.setText(keterangan);
        rincian_masalah.setText(namalabel+ketrincian);
    }

    private void refreshStepTitle() {
        tv_step1.setTextColor(getResources().getColor(R.color.grey_20));
        tv_step2.setTextColor(getResources().getColor(R.color.grey_20));
        tv_step3.setTextColor(getResources().getColor(R.color.grey_20));
    }


    private void init_step() {
        // Gives steps one and two and both connector lines the complete colour and leaves step
        // three's icon unfiltered. The third title is then bolded and coloured over the grey set
        // by refreshStepTitle.
        line_first.setBackgroundColor(getResources().getColor(R.color.complete_chart));
        line_second.setBackgroundColor(getResources().getColor(R.color.complete_chart));
        image_step1.setColorFilter(getResources().getColor(R.color.complete_chart), PorterDuff.Mode.SRC_ATOP);
        image_step2.setColorFilter(getResources().getColor(R.color.complete_chart), PorterDuff.Mode.SRC_ATOP);
        image_step3.clearColorFilter();
        tv_step3.setTypeface(null, Typeface.BOLD);
        tv_step3.setTextColor(getResources().getColor(R.color.complete_chart));
    }

    private void displayFragmentNext() {
        // Next does not navigate; it only opens the confirmation dialog, and the submit happens
        // from that dialog's OK button.
        this.showDialogConfirmSelesai();
    }

    private void displayFragmentPrevious() {
        // Rebuilds Step2Fragment's arguments from this step's fields, with uri sent back as text
        // through String.valueOf.
        Bundle bundling = new Bundle();
        bundling.putString("id_report", id_report);
        bundling.putString("sumber", sumber);
        bundling.putInt("idcat", idcat);
        bundling.putString("keterangan", keterangan);
        bundling.putString("uri", String.valueOf(uri));
        bundling.putInt("idcat", idcat);
        bundling.putString("updated_at", updated_at);
        bundling.putString("trace_no", trace_no);

        // replace removes this fragment from frame_content, and no back stack entry is added for
        // the change.
        FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        Fragment mFragment = new Step2Fragment();
        mFragment.setArguments(bundling);
        mFragmentTransaction.replace(R.id.frame_content, mFragment);
        mFragmentTransaction.commit();
    }

    public byte[] compressImage(Uri uri, Context context) {
        // Resizing and JPEG encoding are left to BitmapUtils, and the bytes are kept in bosFinal
        // as well as returned.
        bosFinal = BitmapUtils.resizeAndGetAsJpegBytes(context, uri);
        return bosFinal;
    }

    private void showDialogConfirmSelesai() {
        // This local Dialog shadows the field, so bt_ok and bt_cancel dismiss only this
        // confirmation window, while progress and results appear on the field's dialog.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_accept);
        dialog.setCancelable(true);
        // The wrap-content size is prepared here but applied only after dialog.show() at the end
        // of this method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView tv_pesan_konfirmasi = dialog.findViewById(R.id.tv_pesan_konfirmasi);
        tv_pesan_konfirmasi.setText("Dengan ini anda menyetujui bahwa rincian masalah yang anda pilih untuk laporan "+trace_no+" adalah benar.");

        CheckBox checkBoxConfirm = dialog.findViewById(R.id.checkbox_confirm);
        // Sets OK's initial enabled state from the checkbox as inflated; the click listener below
        // keeps the two in step afterwards.
        if(checkBoxConfirm.isChecked()){
            AppCompatButton bt_ok = dialog.findViewById(R.id.bt_ok);
            bt_ok.setEnabled(true);
        }else {
            AppCompatButton bt_ok = dialog.findViewById(R.id.bt_ok);
            bt_ok.setEnabled(false);
        }

        dialog.findViewById(R.id.checkbox_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(((CheckBox) dialog.findViewById(R.id.checkbox_confirm)).isChecked()){
                    AppCompatButton bt_ok = dialog.findViewById(R.id.bt_ok);
                    bt_ok.setEnabled(true);
                }else {
                    AppCompatButton bt_ok = dialog.findViewById(R.id.bt_ok);
                    bt_ok.setEnabled(false);
                }
            }
        });

        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.trackAction(R.string.analytics_category_formtl, R.string.analytics_action_formtl_selesai_click_submit);
                // Session coordinates are used when present; a null or empty value falls back to a
                // fixed string, so lat and lon are never empty.
                String lat = TextUtils.isEmpty(sessionHandler.getLatitude()) ? "-6.21462" : sessionHandler.getLatitude();
                String lon = TextUtils.isEmpty(sessionHandler.getLongitude()) ? "106.84513" : sessionHandler.getLongitude();

                SendReport sendReport = new SendReport();
                sendReport.setReportId(id_report);
                sendReport.setDescription(keterangan);
                sendReport.setLat(lat);
                sendReport.setLon(lon);
                sendReport.setImageUri(uri);
                sendReport.setCategoryId(String.valueOf(idlabel));
                sendReport.setCategoryLabelOther(rincian_label);
                sendReport.setUpdatgedAt(updated_at);

                // The confirmation closes right after the submit is handed off, and the outcome
                // arrives through showProgress, showSuccessMessage or showFailedMessage on the
                // field dialog.
                presenter.submitComplete(sendReport,sumber,sessionHandler.getToken());
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void dismissProgress() {
        // Does nothing unless the fragment is resumed and the shared dialog is both non-null and
        // showing.
        if(isResumed()){
            if (dialog != null && dialog.isShowing()) {
                FuncUtil.removeLoading(dialog);
            }
        }
    }

    @Override
    public void showProgress() {
        if(dialog != null) {
            FuncUtil.showLoading(dialog);
        }
    }

    @Override
    public void showSnackBarMessage(String message) {

    }

    @Override
    public void showSuccessMessage() {
        if(dialog != null){
            // The trace number is inserted into the success text, and 6 and sumber go to FuncUtil
            // unchanged, just as in showFailedMessage.
            FuncUtil.showSuccess(dialog,getActivity(),6,sumber,"Status laporan "+trace_no+" telah diubah menjadi selesai!");
        }
    }

    @Override
    public void showFailedMessage(String message) {
        // message must be non-null because startsWith is called on it. Only text that begins with
        // "409" takes the not-dismissing variant; "Error 409" goes to showFailed.
        if(message.startsWith("409")){
            // Nothing is shown once the activity is finishing or this step has left it, so no
            // dialog is shown over a closing screen.
            if(getActivity() != null && !getActivity().isFinishing()){
                FuncUtil.showFailedNotDissmiss(dialog,getActivity(),6,sumber,message);
            }
        }else{
            if(getActivity() != null && !getActivity().isFinishing()){
                FuncUtil.showFailed(dialog,getActivity(),6,sumber,message);
            }
        }

    }

    @Override
    public void goList() {

    }
}
