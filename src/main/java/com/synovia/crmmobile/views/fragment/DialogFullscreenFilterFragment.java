/*
 * Full-screen dialog for editing report-list filters. It is prefilled from the fragment arguments
 * and returns the edited values as a Filter through a CallbackResult listener. onCreateView reads
 * the arguments, asks the presenter to load the source list, sets field visibility by user level
 * and wires the click handlers. SKPD and kelurahan picks go through ListSkpdActivity and come back
 * in onActivityResult; the source list arrives through updateDataListSource and is picked from a
 * single-choice AlertDialog. Selected ids live in fields beside the visible text, and save or
 * reset reads both together, so the arguments Bundle, including "sumber", must be set before the
 * dialog is shown.
 */
package com.synovia.crmmobile.views.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.Filter;
import com.synovia.crmmobile.model.SourcelistResponse;
import com.synovia.crmmobile.presenter.listreport.SourceListPresenter;
import com.synovia.crmmobile.presenter.listreport.SourceListPresenterImpl;
import com.synovia.crmmobile.presenter.listreport.view.SourceListView;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class DialogFullscreenFilterFragment extends DialogFragment implements SourceListView {
    private View root_view, sumber_layout;
    private EditText et_skpd, et_tanggal_val, et_nomor_laporan, et_keyword, et_kelurahan, et_sumber, et_id_skpd, et_id_kelurahan;
    private RadioButton rbCreated, rbUpdated;
    private TextView tv_skpd, tv_kel;
    /**
     * Holds "Tindak Lanjut" or "Tanggal Masuk", or stays null when neither the arguments nor a
     * radio tap set it; it is copied unchanged into Filter.order.
     */
    private String order;
    /**
     * Starts as the "id_skpd" argument and is replaced only by a result for request code 1, so a
     * save with no new pick returns the id that was passed in.
     */
    private String id_skpd;
    private String name_skpd;
    private String source_id;
    private String source_name;
    private String nama_kelurahan;
    private String id_kelurahan;
    public CallbackResult callbackResult;
    /**
     * Echoed back as the first argument of sendResult so the host can tell which dialog answered;
     * it stays 0 unless setRequestCode is called.
     */
    private int request_code = 0;
    /**
     * When true, onActivityCreated stretches the dialog window to match its parent in both
     * directions.
     */
    boolean needFullScreen = true;
    /**
     * A one-element array so the anonymous picker listener can change it. It outlives each picker,
     * so reopening the source list preselects the last tapped row, starting at row 0.
     */
    int[] checkedItem = { 0 };
    /**
     * Empty until the presenter calls updateDataListSource; until then the source picker has no
     * rows.
     */
    List<SourcelistResponse> datasource = new ArrayList<>();

    SourceListPresenter presenter;
    SessionHandler sessionHandler;

    /**
     * With no listener set, save and reset only dismiss the dialog.
     */
    public void setOnCallbackResult(CallbackResult callbackResult) {
        this.callbackResult = callbackResult;
    }

    /**
     * The host receives request_code and a Filter object as the result.
     */
    public interface CallbackResult {
        void sendResult(int requestCode, Object result);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.dialog_filter_fragment, container, false);
        sumber_layout = root_view.findViewById(R.id.sumber_layout);
        et_kelurahan = root_view.findViewById(R.id.et_kelurahan);
        et_skpd = root_view.findViewById(R.id.et_skpd);
        et_sumber = root_view.findViewById(R.id.et_sumber);
        et_tanggal_val = root_view.findViewById(R.id.et_tanggal_val);
        et_nomor_laporan = root_view.findViewById(R.id.et_nomor_laporan);
        et_keyword = root_view.findViewById(R.id.et_keyword);
        rbUpdated = root_view.findViewById(R.id.radioUpdated);
        rbCreated = root_view.findViewById(R.id.radioCreated);
        tv_skpd = root_view.findViewById(R.id.tv_skpd);
        tv_kel = root_view.findViewById(R.id.tv_kel);

        sessionHandler = SessionHandler.getInstance(getActivity());

        // The presenter is handed this fragment as its view, and its loaded list comes back
        // through updateDataListSource; the request is made with the session token.
        presenter = new SourceListPresenterImpl(this, getActivity());
        presenter.getData(sessionHandler.getToken());

        // Arguments are required here. A missing key yields null for that value, and "sumber" must
        // be present because it is compared below.
        Bundle bundle = getArguments();
        String param = bundle.getString("sumber");

        String keyword = bundle.getString("keyword");
        String date = bundle.getString("date");
        String norep = bundle.getString("id_report");
        String idsumber = bundle.getString("source_id");
        String namasumber = bundle.getString("source_name");
        String orderby = bundle.getString("order");
        String idskpd = bundle.getString("id_skpd");
        String skpdname = bundle.getString("nama_skpd");
        String idkelurahan = bundle.getString("id_kelurahan");
        String kelurahan = bundle.getString("nama_kelurahan");
        Log.e("idkelinit",idkelurahan+"asd");
        // The ids are copied into fields rather than shown, because only the names go into the
        // text fields.
        id_skpd = idskpd;
        id_kelurahan = idkelurahan;
        source_id = idsumber;
        source_name= namasumber;
        et_keyword.setText(keyword);
        et_tanggal_val.setText(date);
        et_nomor_laporan.setText(norep);
        et_kelurahan.setText(kelurahan);
        et_skpd.setText(skpdname);

        // "location-based" hides the source row, and "non-location-based" shows it with the
        // current source name. Any other value leaves the layout's own visibility.
        if (param.equals("location-based")) {
            sumber_layout.setVisibility(View.GONE);
        }else if (param.equals("non-location-based")) {
            sumber_layout.setVisibility(View.VISIBLE);
            et_sumber.setText(namasumber);
        }
        // Runs after the text fields are filled, so hiding a field keeps its prefilled value,
        // which sendDataResult still reads.
        cekUserlevel();

        // Only the two known labels restore a radio state. Any other value leaves order null and
        // both radios as the layout set them.
        if(!TextUtils.isEmpty(orderby)){
            if(orderby.equals("Tindak Lanjut")){
                rbUpdated.setChecked(true);
                rbCreated.setChecked(false);
                order = "Tindak Lanjut";
            }else if(orderby.equals("Tanggal Masuk")){
                rbCreated.setChecked(true);
                rbUpdated.setChecked(false);
                order = "Tanggal Masuk";
            }
        }

        // Request code 1 is for SKPD and 2 for kelurahan. Both launch the same activity with a
        // different "param" extra, and onActivityResult tells them apart by the code.
        et_skpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ListSkpdActivity.class);
                i.putExtra("param", "form");
                startActivityForResult(i, 1);
            }
        });
        et_sumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showListSource(datasource);
            }
        });
        et_kelurahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ListSkpdActivity.class);
                i.putExtra("param", "kelurahan");
                startActivityForResult(i, 2);
            }
        });

        // Close button
        final ImageButton bt_close = root_view.findViewById(R.id.bt_close);
        bt_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFullscreenFilterFragment.this.dismiss();
            }
        });

        //save button
        final Button bt_save = root_view.findViewById(R.id.bt_save);
        // Save and reset send the same current values; only the isReset flag differs, so what a
        // reset clears is left to the receiver.
        bt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDataResult(false);
                DialogFullscreenFilterFragment.this.dismiss();

            }
        });

        //Reset Filter button
        final Button bt_reset = root_view.findViewById(R.id.bt_reset);
        bt_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDataResult(true);
                DialogFullscreenFilterFragment.this.dismiss();
            }
        });

        //Date Picker
        et_tanggal_val.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogDatePickerLight((EditText) view);
            }
        });

        // Each radio click sets both buttons and order together, so exactly one is checked and it
        // matches the value sent on save.
        rbCreated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Tanggal Masuk";
                rbCreated.setChecked(true);
                rbUpdated.setChecked(false);
            }
        });
        rbUpdated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "Tindak Lanjut";
                rbCreated.setChecked(false);
                rbUpdated.setChecked(true);
            }
        });


        return root_view;
    }

    /**
     * Styles the window once the dialog exists: a transparent background, full-screen size when
     * needFullScreen is true, and the DialogAnimation style.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        int fullWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int fullHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        if (needFullScreen)
        window.setLayout(fullWidth, fullHeight);

        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    /**
     * The level string is parsed as an int, so a non-numeric level throws NumberFormatException.
     * Level 6 shows kelurahan only, levels 8 and 9 hide both pickers, and level 4 and every other
     * value show both.
     */
    private void cekUserlevel() {
        if(Integer.parseInt(sessionHandler.getUserLevel())==4) {
            tv_kel.setVisibility(View.VISIBLE);
            et_kelurahan.setVisibility(View.VISIBLE);
            tv_skpd.setVisibility(View.VISIBLE);
            et_skpd.setVisibility(View.VISIBLE);
        }else if(Integer.parseInt(sessionHandler.getUserLevel())==6) {
            tv_kel.setVisibility(View.VISIBLE);
            et_kelurahan.setVisibility(View.VISIBLE);
            tv_skpd.setVisibility(View.GONE);
            et_skpd.setVisibility(View.GONE);
        }else if(Integer.parseInt(sessionHandler.getUserLevel())==8) {
            tv_kel.setVisibility(View.GONE);
            et_kelurahan.setVisibility(View.GONE);
            tv_skpd.setVisibility(View.GONE);
            et_skpd.setVisibility(View.GONE);
        }else if(Integer.parseInt(sessionHandler.getUserLevel())==9) {
            tv_kel.setVisibility(View.GONE);
            et_kelurahan.setVisibility(View.GONE);
            tv_skpd.setVisibility(View.GONE);
            et_skpd.setVisibility(View.GONE);
        }else{
            tv_kel.setVisibility(View.VISIBLE);
            et_kelurahan.setVisibility(View.VISIBLE);
            tv_skpd.setVisibility(View.VISIBLE);
            et_skpd.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Ids come from the fields set by the pickers or the arguments, and names come from the text
     * fields. For example, after an SKPD pick, idskpdFilter is the returned "skpd_id" and
     * skpdFilter is the name shown in et_skpd.
     */
    private void sendDataResult(boolean isReset) {
        Filter filter = new Filter();
        filter.idskpdFilter = id_skpd;
        filter.idkelurahanFilter = id_kelurahan;
        filter.kelurahanFilter = et_kelurahan.getText().toString();
        filter.skpdFilter = et_skpd.getText().toString();
        filter.idsumberFilter = source_id;
        filter.sumberFilter = et_sumber.getText().toString();
        filter.nomorLaporanFilter = et_nomor_laporan.getText().toString();
        filter.tanggalFilter = et_tanggal_val.getText().toString();
        filter.kataKunciFilter = et_keyword.getText().toString();
        filter.order = order;
        filter.isReset = isReset;

        Log.d("KEY", et_keyword.getText().toString() + filter.idkelurahanFilter +  order);

        if (callbackResult != null) {
            callbackResult.sendResult(request_code, filter);
        }

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature is removed before the dialog is returned and shown, so the layout
        // fills the whole window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; only a null Intent, as when the picker is left without
        // choosing, keeps the previous id and name.
        if (requestCode == 1) {
            if (data != null) {
                Bundle extra = data.getExtras();
                id_skpd = extra.getString("skpd_id");
                name_skpd = extra.getString("skpd_name");
                et_skpd.setText(name_skpd);
            }
        }
        if (requestCode == 2) {
            if (data != null) {
                Bundle extra = data.getExtras();
                // The kelurahan picker answers under the same "skpd_id" and "skpd_name" keys as
                // the SKPD picker.
                id_kelurahan = extra.getString("skpd_id");
                nama_kelurahan = extra.getString("skpd_name");
                Log.e("idkel",id_kelurahan);

                et_kelurahan.setText(nama_kelurahan);
            }

        }
    }

    public void setRequestCode(int requestCode) {
        request_code = requestCode;
    }

    private void dialogDatePickerLight(final EditText view) {
        // Clearing first means that dismissing the picker without choosing leaves the date empty.
        view.setText("");
        final Calendar cal = Calendar.getInstance();
        // The picker opens on today, and setMaxDate below blocks any later day.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // A fresh Calendar keeps today's time of day and replaces only year, month
                        // and day. The month is zero-based, so picking 5 March arrives as
                        // monthOfYear 2.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        long time = cal.getTimeInMillis();
                        et_tanggal_val.setText(FuncUtil.getFormattedDateSimple(time));
                    }
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));
        dpd.setMaxDate(cal);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Messages from the presenter are not shown by this dialog.
     */
    @Override
    public void showSnackBarWilayah(String message) {

    }

    /**
     * Rows are shown in datasource order, so the tapped index points straight back to the same
     * position in mData.
     */
    private void showListSource(final List<SourcelistResponse> mData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pilih Sumber");

        // Each source becomes an id/name map; only the names are shown in the list.
        final ArrayList<HashMap<String, String>> oplist = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < datasource.size(); i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("id", String.valueOf(datasource.get(i).getId()));
            map.put("name", datasource.get(i).getSourceName());
            oplist.add(map);
        }

        ArrayList<String> newOp = new ArrayList<String>();
        for (HashMap<String, String> aop : oplist) {
            newOp.add(aop.get("name"));
        }


        // A tap only stores the index; the source fields change when OK is pressed, so Cancel
        // leaves them as they were.
        builder.setSingleChoiceItems(newOp.toArray(new String[newOp.size()]), checkedItem[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem[0] = which;

            }
        });
        //Button untuk OK dan CANCEL
        // Set the action buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The index stored in checkedItem comes from the list shown in the picker, but
                // this lookup uses mData. Both are the datasource field at call time. If OK is
                // pressed without a new tap, the previous or initial index 0 is used; before the
                // sources have loaded there is nothing to pick.
                if (mData.isEmpty()) {
                    return;
                }
                source_id = String.valueOf(mData.get(checkedItem[0]).getId());
                source_name= mData.get(checkedItem[0]).getSourceName();
                et_sumber.setText(mData.get(checkedItem[0]).getSourceName());

            }
        });

        // Cancel has no listener; the tapped index still stays in checkedItem for the next
        // opening.
        builder.setNegativeButton("Cancel", null);

        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Only the reference is replaced; a picker already on screen keeps the names it was built
     * with.
     */
    @Override
    public void updateDataListSource(List<com.synovia.crmmobile.model.SourcelistResponse> datasource) {
        this.datasource = datasource;
    }

    /**
     * Static and needs only an Activity, which it uses to reach the input method service and the
     * focused view's window token.
     */
    public static void hideKeyboard(Activity activity) {
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, there is no keyboard to hide
        if (view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch(AssertionError e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides any keyboard still open from the text fields when the dialog's view is torn down.
     */
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("DEBUG", "onDestroyView of Dialog");
        hideKeyboard(getActivity());
    }

    public void onDestroy() {
        super.onDestroy();
        Log.e("DEBUG", "onDestroy of Dialog");
    }

}
