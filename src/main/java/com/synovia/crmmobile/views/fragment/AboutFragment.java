/*
 * Shows an about screen with the app's version name, the about text passed to FirebaseConfig, and
 * a button that asks GetVersionPresenter for the store version. The presenter's answer arrives in
 * updateView. updateView compares that version with this build's version code and opens a dialog
 * that either offers the store page or says no update exists. Presenter errors reach showSnackbar.
 * The presenter is created in onCreateView, so the button and both callbacks rely on that method
 * having run.
 */
package com.synovia.crmmobile.views.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.BuildConfig;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenter;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.GetVersionPresenterImpl;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.view.GetVersionView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;

import retrofit2.Response;

public class AboutFragment extends Fragment implements GetVersionView {

    @BindView(R.id.parent_view)
    View parent_view;
    @BindView(R.id.logo_crm)
    ImageView logo_crm;
    @BindView(R.id.versionName)
    TextView versionName;
    @BindView(R.id.about_text)
    TextView aboutText;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onCreateView with this fragment as its view, and used by the button's click
     * handler.
     */
    private GetVersionPresenter presenterGetVersion;
    private Dialog dialog;

    public AboutFragment() {}

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding has to happen before any use of the @BindView fields, which stay null until
        // then.
        ButterKnife.bind(this, root);

        new FirebaseConfig().fetchAbout(getActivity(), aboutText);

        versionName.setText(BuildConfig.VERSION_NAME);
        presenterGetVersion = new GetVersionPresenterImpl(this, getActivity());

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap starts one version request. The presenter reports back by calling
                    // updateView or showSnackbar on this fragment.
                    presenterGetVersion.getVersion();
                }
            });

        return root;
    }

    /**
     * Sets logo_crm to the logocrm drawable. On API 21 and later it passes the app theme to the
     * themed getDrawable overload, and below that it uses the older overload. It calls
     * getActivity(), so the fragment must be attached.
     */
    public void cekState(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            logo_crm.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.logocrm, getActivity().getApplicationContext().getTheme()));

        } else {
            logo_crm.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.logocrm));

        }
    }


    /**
     * Builds a title-less dialog that cannot be cancelled. When update is true it shows the
     * newer-version line and the OK button; when false it hides both, leaving only the cancel
     * button. userVer and latestVer fill the two version lines in either case, and latestVer is
     * written even when its line is hidden.
     */
    private void showDialogUpdate(Boolean update, String userVer, String latestVer){
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_cek_update);
        dialog.setCancelable(false);
        // The window's current attributes are copied and resized to wrap content, but they are
        // applied only after show() at the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        if (update == true){
            ((TextView) dialog.findViewById(R.id.text_info)).setText("Terdapat pembaruan aplikasi ");
            dialog.findViewById(R.id.updated_version).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.bt_ok).setVisibility(View.VISIBLE);
        }else{
            ((TextView) dialog.findViewById(R.id.text_info)).setText("Belum terdapat pembaruan");
            dialog.findViewById(R.id.updated_version).setVisibility(View.GONE);
            dialog.findViewById(R.id.bt_ok).setVisibility(View.GONE);
        }

        ((TextView) dialog.findViewById(R.id.user_version)).setText("Versi aplikasi anda : " + userVer);
        ((TextView) dialog.findViewById(R.id.updated_version)).setText("Versi aplikasi terbaru : " + latestVer);

        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog first, then opens the store page in whatever app handles
                // ACTION_VIEW for that address.
                dialog.dismiss();
                String url = "https://play.google.com/store/apps/details?id=com.synovia.crmmobile";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Applied after show(), once the dialog's window is in place; apart from width and height,
        // lp keeps the copied attributes.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * A null body, a non-numeric store version or any other exception is only logged, so no dialog
     * appears. Example: store version "42" against version code 41 shows the update prompt, while
     * "41" or "40" shows the up-to-date dialog.
     */
    @Override
    public void updateView(final Response<GetVersionResponse> response) {
        try {
            // The store version is parsed as an integer and compared with this build's version
            // code; a higher one shows the update prompt, any other the up-to-date text.
            if (Integer.parseInt(response.body().getPlayStoreVersion()) > BuildConfig.VERSION_CODE) {
                showDialogUpdate(true, BuildConfig.VERSION_NAME, response.body().getVersionName());
            } else {
                showDialogUpdate(false, BuildConfig.VERSION_NAME, response.body().getVersionName());
            }
        }catch(Exception e){
            Log.d("exception", String.valueOf(e.getMessage()));
        }
    }

    @Override
    public void showSnackbar(String message) {
        // Presenter errors appear as a snackbar anchored on parent_view.
        FuncUtil.showSnackbarError(getActivity(), parent_view, message);
    }
}
