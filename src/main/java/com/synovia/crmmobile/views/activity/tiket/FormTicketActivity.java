/*
 * Drives a form for filing one ticket, of a category given by id_ticket, against an existing
 * report whose identifiers arrive as intent extras. onCreate reads the extras, hides the optional
 * sections in init_form and then reveals the ones for the category in form_by_cat. Picker screens
 * launched from the form hand their choices back through onActivityResult, and the map presenter
 * can fill the proposed location through updateView. Submitting runs the Saripaar validator, whose
 * success callback writes the category's fields into the shared JsonObject obj and then opens a
 * confirmation dialog whose OK button sends obj through SendTicketPresenter. Progress and outcome
 * callbacks from both presenters draw on the one field dialog.
 */
package com.synovia.crmmobile.views.activity.tiket;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.MainDrawerActivity;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.analytic.Analytics;
import com.synovia.crmmobile.model.TicketMapResponse;
import com.synovia.crmmobile.presenter.mapticket.MapTicketPresenter;
import com.synovia.crmmobile.presenter.mapticket.MapTicketPresenterImpl;
import com.synovia.crmmobile.presenter.mapticket.view.MapTicketView;
import com.synovia.crmmobile.presenter.sendticket.SendTicketPresenter;
import com.synovia.crmmobile.presenter.sendticket.SendTicketPresenterImpl;
import com.synovia.crmmobile.presenter.sendticket.view.SendTicketView;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.ListSkpdActivity;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Implements both presenter view interfaces and the validation listener, so the presenters and the
 * validator report back to this activity directly.
 */
public class FormTicketActivity extends AppCompatActivity implements SendTicketView, Validator.ValidationListener, MapTicketView {

    /**
     * Used both as the request code for the skpd list pickers and as the result code that
     * onActivityResult matches; its value 1 differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    private int STATE_LIST = 1;
    /**
     * Request code for both location pickers, and the result code that onActivityResult treats as
     * a proposed new location.
     */
    private int STATE_PINDAH_LOKASI = 2;

    /**
     * Single dialog owned by the activity for loading, success and failure states; the
     * confirmation dialogs declare their own local dialog that shadows this field.
     */
    public Dialog dialog;
    Toolbar appbar;
    String nama_ticket;
    int id_ticket;
    View salahKoordinasi, pindahLokasi, pindahLokasiAfter, pindahKelurahan, ews;

    Button btSubmitTicket;
    /**
     * In Java the annotation covers every field in this declaration, so all seven EditTexts here
     * are marked as required for Saripaar.
     */
    @NotEmpty(messageResId = R.string.error_field_required)
    EditText etDeskripsi, etLokasi,etLokasiKelurahan, etAlasan, etSkpd, etTotalHariPengerjaan, etTglEstimasi;
    EditText etKota;
    EditText etKecamatan;
    EditText etKelurahan;
    /**
     * Holds the id of the chosen skpd; categories 1, 9 and 10 send its text as id_skpd.
     */
    EditText etIdSkpd;

    TextView ticketName, tvDeskripsi;

    SendTicketPresenter presenter;
    MapTicketPresenter presenterPL;
    SessionHandler sessionHandler;
    /**
     * Request body built in onValidationSucceeded; it is created once in onCreate, so a second
     * submit attempt overwrites the same keys through addProperty rather than starting from an
     * empty object.
     */
    private JsonObject obj;

    private Validator validator;

    private String deskripsi,id_skpd;
    private String name_skpd;
    private String id_report, sumber;
    private String code;
    private double latitude_init;
    private double longitude_init;
    /**
     * The proposed coordinates stay 0 until a picker or updateView sets them, and category 2
     * treats 0 as not yet chosen.
     */
    private float latitude_proposal;
    private float longitude_proposal;
    private String kode_kota, kode_kecamatan, kode_kelurahan;
    private String nama_kota, nama_kecamatan, nama_kelurahan, address;
    private Boolean is_same_kecamatan;
    private Analytics analytics;

    /**
     * Minimum number of days for an estimate, kept as text and parsed with Integer.parseInt only
     * when a date is picked, so it must hold an integer.
     */
    private String ews_min_day;
    private String updated_at, trace_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_ticket);

        ButterKnife.bind(this, FormTicketActivity.this);
        sessionHandler = SessionHandler.getInstance(this);
        // The extras bundle must be present, since it is dereferenced straight away; a missing int
        // or double extra reads as 0 and a missing string as null.
        Bundle bundle = getIntent().getExtras();
        id_report = bundle.getString("id_report");
        id_ticket = bundle.getInt("id_ticket");
        nama_ticket = bundle.getString("nama_tiket");
        code = bundle.getString("code");
        sumber = bundle.getString("sumber");
        latitude_init = bundle.getDouble("latitude");
        longitude_init = bundle.getDouble("longitude");
        updated_at = bundle.getString("updated_at");
        trace_no = bundle.getString("trace_no");
        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Lapor Masalah #" + trace_no);

        obj = new JsonObject();
        // Converts the source to the short codes RL or RNL that are sent as code_id and that
        // afterSubmitSuccess compares against; any other value is kept as it came, and a missing
        // one throws here.
        if (sumber.equals("location-based")) {
            sumber = "RL";
        } else if (sumber.equals("non-location-based")) {
            sumber = "RNL";
        }
        // init_form must run first because form_by_cat only makes views visible and never hides
        // the ones another category uses.
        init_form();
        form_by_cat(id_ticket);
        // Created before the presenters so their progress and result callbacks have a dialog to
        // draw on; setCancelable(false) keeps back presses and outside touches from closing it.
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        analytics = Analytics.newInstance(this);
        analytics.trackShowFeature(R.string.analytics_feature_formtiket);

        //validator view
        validator = new Validator(this);
        validator.setValidationListener(this);

        // Read once here; dialogDatePickerLight parses it each time a date is chosen.
        ews_min_day  = new FirebaseConfig().fetchEwsMinDayFromXML(this);

        presenter = new SendTicketPresenterImpl(FormTicketActivity.this, this);
        presenterPL = new MapTicketPresenterImpl(FormTicketActivity.this, this);
        // Tapping the skpd field opens the list picker with request code STATE_LIST; the sumber
        // passed is already the short code set above.
        etSkpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(FormTicketActivity.this, ListSkpdActivity.class);
                intent.putExtra("id_report", id_report);
                intent.putExtra("sumber", sumber);
                intent.putExtra("id_ticket", String.valueOf(id_ticket));
                intent.putExtra("code", code);
                startActivityForResult(intent, STATE_LIST);
            }
        });

        etLokasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                choosePickLocation();
            }
        });

        // Opens the same list picker as the skpd field but without sumber; the branch of
        // onActivityResult that fills etLokasiKelurahan is taken only when the returned code extra
        // is "10".
        etLokasiKelurahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FormTicketActivity.this, ListSkpdActivity.class);
                intent.putExtra("id_report", id_report);
                intent.putExtra("id_ticket", String.valueOf(id_ticket));
                intent.putExtra("code", code);
                startActivityForResult(intent, STATE_LIST);
            }
        });

    }

    /**
     * Maps the short source back to a tab name: RL gives laporanQlue, RNL gives laporanRop,
     * anything else a null tab extra. CLEAR_TOP brings an existing MainDrawerActivity in the task
     * forward with the activities above it removed. sumber must be non-null.
     */
    public void afterSubmitSuccess(Context context, String sumber) {
        String tab = null;
        if (sumber.equals("RL")) {
            tab = "laporanQlue";
        } else if (sumber.equals("RNL")) {
            tab = "laporanRop";
        }
        final Intent intent = new Intent(context, MainDrawerActivity.class);
        intent.putExtra("sumber", tab);
        intent.putExtra("action", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }


    /**
     * The validation outcome arrives through onValidationSucceeded or onValidationFailed; the
     * click is tracked whatever the outcome.
     */
    public void btSubmitTicket() {
        validator.validate();
        analytics.trackAction(R.string.analytics_category_formtiket, R.string.analytics_action_formtiket_click_submit);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both choices use request code STATE_PINDAH_LOKASI; the map picker also receives the report's
     * original coordinates, while the kelurahan list picker gets only the report, ticket and code.
     */
    private void choosePickLocation() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(FormTicketActivity.this);
        builder.setMessage("Tentukan cara pemilihan !").setCancelable(true)
                .setPositiveButton("Peta", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        analytics.trackAction(R.string.analytics_category_formtiket, R.string.analytics_action_formtiket_click_pl_map);
                        Intent intent = new Intent(FormTicketActivity.this, MapPickLocationActivity.class);
                        intent.putExtra("id_report", id_report);
                        intent.putExtra("id_ticket", String.valueOf(id_ticket));
                        intent.putExtra("code", code);
                        intent.putExtra("latitude_init", latitude_init);
                        intent.putExtra("longitude_init", longitude_init);
                        startActivityForResult(intent, STATE_PINDAH_LOKASI);
                    }
                })
                .setNegativeButton("Kelurahan", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        analytics.trackAction(R.string.analytics_category_formtiket, R.string.analytics_action_formtiket_click_pl_listkel);
                        Intent intent = new Intent(FormTicketActivity.this, ListSkpdActivity.class);
                        intent.putExtra("id_report", id_report);
                        intent.putExtra("id_ticket", String.valueOf(id_ticket));
                        intent.putExtra("code", code);
                        startActivityForResult(intent, STATE_PINDAH_LOKASI);
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Lets the user choose a completion date into etClick and writes the day count into etTarget,
     * rejecting dates fewer than ews_min_day days away. dateNowStr is captured when the dialog
     * opens, not when a date is picked.
     */
    private void dialogDatePickerLight(final EditText etClick, final EditText etTarget) {
        Calendar cal = Calendar.getInstance();

        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        final String dateNowStr = dateFormat.format(date);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // A fresh Calendar keeps the current time of day and only the date fields
                        // are replaced; the day count is taken from the formatted strings, so the
                        // time part plays no role.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DATE, dayOfMonth);
                        long selectedDate = calendar.getTimeInMillis();

                        String pickedDate;
                        int diffDays;
                        pickedDate = FuncUtil.getFormattedDateSimple(selectedDate);
                        try {
                            // diffDays is the day difference between today and the picked date, both
                            // as yyyy-MM-dd strings; a parse failure counts as 0 days. For
                            // example, today 2 and picked 9 of the same month gives 7.
                            diffDays = (int) FuncUtil.diffDate(dateNowStr, pickedDate);
                        } catch (ParseException e) {
                            diffDays = 0;
                            e.printStackTrace();
                        }
                        // Throws NumberFormatException if the configured value is not an integer
                        // string.
                        int min_day = Integer.parseInt(ews_min_day);

                        Log.d("diff", String.valueOf(diffDays)+String.valueOf(min_day));
                        // Example: with ews_min_day "3", a date two days ahead gives diffDays 2,
                        // which is below 3, so a toast shows and both fields are cleared; a date
                        // five days ahead writes the date and "5".
                        if(diffDays < min_day){
                            Toast.makeText(FormTicketActivity.this, "Estimasi waktu pengerjaan minimal "+ews_min_day+" hari !", Toast.LENGTH_LONG).show();
                            etClick.setText("");
                            etTarget.setText("");
                        }else{
                            etClick.setText(FuncUtil.getFormattedDateSimple(selectedDate));
                            etTarget.setText(String.valueOf(diffDays));
                        }

                    }
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setThemeDark(false);
        datePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        // Dates before today cannot be picked, so diffDays is never negative unless diffDate counts
        // otherwise.
        datePickerDialog.setMinDate(cal);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Hides the optional sections and the skpd and location fields; etLokasiKelurahan and the EWS
     * inputs are left as the layout sets them.
     */
    private void init_form() {
        salahKoordinasi.setVisibility(View.GONE);
        pindahLokasi.setVisibility(View.GONE);
        pindahKelurahan.setVisibility(View.GONE);
        pindahLokasiAfter.setVisibility(View.GONE);
        ews.setVisibility(View.GONE);
        etSkpd.setVisibility(View.GONE);
        etLokasi.setVisibility(View.GONE);
        etKelurahan.setVisibility(View.GONE);
        etKecamatan.setVisibility(View.GONE);
        etKota.setVisibility(View.GONE);
    }

    /**
     * Shows the address and region fields once a proposed location is known; called from the
     * location branch of onActivityResult and from updateView.
     */
    private void show_change_location(){
        etLokasi.setVisibility(View.VISIBLE);
        etKelurahan.setVisibility(View.VISIBLE);
        etKecamatan.setVisibility(View.VISIBLE);
        etKota.setVisibility(View.VISIBLE);
    }
    /**
     * Reveals the views for one category: 1 and 9 the skpd section, 2 the location section, 10 the
     * kelurahan section, and 11 the EWS section with the description swapped for reason, date and
     * day count. Categories 3 to 8 only set the title text, and ids outside 1 to 11 leave even
     * ticketName untouched.
     */
    private void form_by_cat(int id_ticket) {
        if (id_ticket == 1) {
            ticketName.setText(nama_ticket);
            salahKoordinasi.setVisibility(View.VISIBLE);
            etSkpd.setVisibility(View.VISIBLE);

        } else if (id_ticket == 2) {
            ticketName.setText(nama_ticket);
            pindahLokasi.setVisibility(View.VISIBLE);
            etLokasi.setVisibility(View.VISIBLE);

        } else if (id_ticket == 3) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 4) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 5) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 6) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 7) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 8) {
            ticketName.setText(nama_ticket);

        } else if (id_ticket == 9) {
            ticketName.setText(nama_ticket);
            salahKoordinasi.setVisibility(View.VISIBLE);
            etSkpd.setVisibility(View.VISIBLE);

        } else if (id_ticket == 10) {
            ticketName.setText(nama_ticket);
            pindahKelurahan.setVisibility(View.VISIBLE);
            etLokasiKelurahan.setVisibility(View.VISIBLE);

        } else if (id_ticket == 11) {
            ticketName.setText(nama_ticket);
            ews.setVisibility(View.VISIBLE);
            tvDeskripsi.setVisibility(View.GONE);
            etDeskripsi.setVisibility(View.GONE);
            etTglEstimasi.setVisibility(View.VISIBLE);
            etTotalHariPengerjaan.setVisibility(View.VISIBLE);
            etAlasan.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Confirmation for category 11: OK stays disabled until the checkbox is ticked, and only OK
     * sends obj.
     */
    private void showDialogConfirmEwp() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_ews);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        TextView tvEws = dialog.findViewById(R.id.sub_title_ews);
        tvEws.setText("Dengan ini, Anda menyetujui bahwa Laporan " + trace_no +" dengan tiket EWS"+ id_report +" :");
        CheckBox checkBox = dialog.findViewById(R.id.checkbox_confirm);
        // Sets the button state from the checkbox's initial state in the layout, before any click.
        if (checkBox.isChecked()) {
            dialog.findViewById(R.id.bt_ok).setEnabled(true);
        }else{
            dialog.findViewById(R.id.bt_ok).setEnabled(false);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the checkbox up again in the dialog; findViewById returns the same view as
                // the outer checkBox.
                CheckBox checkBox = dialog.findViewById(R.id.checkbox_confirm);
                if (checkBox.isChecked()) {
                    dialog.findViewById(R.id.bt_ok).setEnabled(true);
                }else{
                    dialog.findViewById(R.id.bt_ok).setEnabled(false);
                }
            }
        });
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // Sends obj, filled by onValidationSucceeded before this dialog opened, with the
              // session token and an empty second argument, then closes the dialog.
              presenter.submitData(sessionHandler.getToken(), "", obj);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Attributes are applied after show, so the wrap-content size is set on the window of the
        // dialog now on screen.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Plain confirmation used by every category except 11; OK sends obj, and Cancel just closes,
     * leaving obj filled for the next attempt.
     */
    private void showDialogConfirm() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              presenter.submitData(sessionHandler.getToken(), "", obj);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens the date picker bound to the estimate date and the total-days field.
     */
    public void onClickEtTglEstimasi() {
        dialogDatePickerLight(etTglEstimasi, etTotalHariPengerjaan);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result codes 1 and 2 are acted on; RESULT_CANCELED (0) or RESULT_OK (-1) matches
        // neither branch, so the form stays unchanged.
        if (resultCode == STATE_LIST) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                // A missing code extra makes pickerCode null and equals throws, so the returned
                // intent must carry it.
                String pickerCode = bundle.getString("code");
                if (pickerCode.equals("2")) {
                    id_skpd = bundle.getString("skpd_id");
                    name_skpd = bundle.getString("skpd_name");
                    etIdSkpd.setText(id_skpd);
                    etSkpd.setText(name_skpd);
                    // Asks presenterPL, created with this activity as its MapTicketView, for the
                    // coordination check list of the chosen skpd under this report.
                    presenterPL.getCoordinationCekList(sessionHandler.getToken(), id_report, id_skpd);
                }else if (pickerCode.equals("10")) {
                    id_skpd = bundle.getString("skpd_id");
                    name_skpd = bundle.getString("skpd_name");
                    // For the kelurahan pick, the chosen name doubles as nama_kelurahan, which
                    // category 10 sends.
                    nama_kelurahan = name_skpd;
                    etIdSkpd.setText(id_skpd);
                    etLokasiKelurahan.setText(name_skpd);

                }else{
                    id_skpd = bundle.getString("skpd_id");
                    name_skpd = bundle.getString("skpd_name");
                    etIdSkpd.setText(id_skpd);
                    etSkpd.setText(name_skpd);
                }
            }
        }else if (resultCode == STATE_PINDAH_LOKASI) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                // Reveals the location fields first so the values written below are visible.
                show_change_location();
                // Bundle defaults apply to missing keys: floats read 0, strings null and the
                // boolean false. The category 2 checks in onValidationSucceeded then report
                // missing coordinates and strings as incomplete.
                latitude_proposal = bundle.getFloat("latitude_proposal");
                longitude_proposal = bundle.getFloat("longitude_proposal");
                kode_kota = bundle.getString("kode_kota");
                kode_kecamatan = bundle.getString("kode_kecamatan");
                kode_kelurahan = bundle.getString("kode_kelurahan");
                nama_kota = bundle.getString("nama_kota");
                nama_kecamatan = bundle.getString("nama_kecamatan");
                nama_kelurahan = bundle.getString("nama_kelurahan");
                address = bundle.getString("address");
                is_same_kecamatan = bundle.getBoolean("is_same_kecamatan");

                pindahLokasiAfter.setVisibility(View.VISIBLE);

                etLokasi.setText(address);
                etKota.setText(nama_kota);
                etKecamatan.setText(nama_kecamatan);
                etKelurahan.setText(nama_kelurahan);
            }
        }
    }

    @Override
    public void dismissProgress() {
        // The loading dialog is only touched while the activity is not finishing, so a callback
        // arriving after the user leaves does nothing.
        if (!FormTicketActivity.this.isFinishing()) {
            FuncUtil.removeLoading(dialog);
        }
    }

    @Override
    public void showProgress() {
        if (!FormTicketActivity.this.isFinishing()) {
            FuncUtil.showLoading(dialog);
        }
    }

    @Override
    public void showSuccessMessage() {
        if (!FormTicketActivity.this.isFinishing()) {
            // Passes 1, the short sumber and the success text from resources to FuncUtil, which
            // shows the result in the shared dialog.
            FuncUtil.showSuccess(dialog, FormTicketActivity.this, 1, sumber, this.getString(R.string.alert_sukses_post_tiket));
        }
    }

    @Override
    public void showFailedMessage(String message) {

        if (!FormTicketActivity.this.isFinishing()) {
            // A message beginning with "409" goes to showFailedNotDissmiss and any other to
            // showFailed; message must be non-null.
            if (message.startsWith("409")) {
                FuncUtil.showFailedNotDissmiss(dialog, FormTicketActivity.this, 1, sumber, message);
            } else {
                FuncUtil.showFailed(dialog, FormTicketActivity.this, 1, sumber, message);
            }
        }
    }

    @Override
    public void showErrorMessage(String message) {
    }

    /**
     * Copies the form into obj for the current category, then opens the matching confirmation: the
     * EWS dialog for 11, the plain one for the others, and for 2 only after every location value
     * is present.
     */
    @Override
    public void onValidationSucceeded() {
        // Read for every category, though category 11 sends etAlasan as content instead.
        deskripsi = etDeskripsi.getText().toString();

        // All categories send id_report, id_issue, issue_code, code_id, content and updated_at.
        // Categories 1, 2, 9 and 10 add id_user; 1, 9 and 10 add id_skpd from etIdSkpd; 2 adds the
        // whole proposed location; 11 adds the estimate fields. Ids outside 1 to 11 add nothing,
        // and the plain confirmation still opens.
        switch (id_ticket){
            case 1:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("id_user", sessionHandler.getUserId());
                obj.addProperty("id_skpd", etIdSkpd.getText().toString());
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 2:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("id_user", sessionHandler.getUserId());
                // These come from onActivityResult or updateView and are written even when unset;
                // the checks below stop the send in that case.
                obj.addProperty("latitude_proposal", latitude_proposal);
                obj.addProperty("longitude_proposal", longitude_proposal);
                obj.addProperty("kode_kota", kode_kota);
                obj.addProperty("kode_kecamatan", kode_kecamatan);
                obj.addProperty("kode_kelurahan", kode_kelurahan);
                obj.addProperty("nama_kota", nama_kota);
                obj.addProperty("nama_kecamatan", nama_kecamatan);
                obj.addProperty("nama_kelurahan", nama_kelurahan);
                obj.addProperty("address", address);
                obj.addProperty("is_same_kecamatan", is_same_kecamatan);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 3:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 4:
            case 5:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 6:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 7:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 8:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 9:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("id_user", sessionHandler.getUserId());
                obj.addProperty("id_skpd", etIdSkpd.getText().toString());
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 10:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                obj.addProperty("id_user", sessionHandler.getUserId());
                obj.addProperty("id_skpd", etIdSkpd.getText().toString());
                obj.addProperty("nama_kelurahan", nama_kelurahan);
                obj.addProperty("content", deskripsi);
                obj.addProperty("updated_at", updated_at);
                break;
            case 11:
                obj.addProperty("id_report", id_report);
                obj.addProperty("id_issue", id_ticket);
                obj.addProperty("issue_code", code);
                obj.addProperty("code_id", sumber);
                // The day count and date are sent as the strings the date picker wrote into the
                // fields.
                obj.addProperty("estimated_days", etTotalHariPengerjaan.getText().toString());
                obj.addProperty("estimated_at", etTglEstimasi.getText().toString());
                obj.addProperty("content", etAlasan.getText().toString());
                obj.addProperty("updated_at", updated_at);
                break;
        }


        if(id_ticket == 11){
            showDialogConfirmEwp();
        }else if(id_ticket == 2){
            Log.d("Log", String.valueOf(id_ticket));
            // Checks run in order and stop at the first gap, showing one toast and opening no
            // dialog; a coordinate of exactly 0 counts as missing. For example, a pick with
            // coordinates but a null kode_kota shows the kode kota toast.
            if(latitude_proposal == 0){
                Toast.makeText(this, "Harap lengkapi latitude proposal!",  Toast.LENGTH_LONG).show();
            }else if(longitude_proposal == 0){
                Toast.makeText(this, "Harap lengkapi longitude proposal!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(kode_kota)){
                Toast.makeText(this, "Harap lengkapi kode kota!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(kode_kecamatan)){
                Toast.makeText(this, "Harap lengkapi kode kecamatan!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(kode_kelurahan)){
                Toast.makeText(this, "Harap lengkapi kode kelurahan!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(nama_kota)){
                Toast.makeText(this, "Harap lengkapi nama kota!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(nama_kecamatan)){
                Toast.makeText(this, "Harap lengkapi nama kecamatan!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(nama_kelurahan)){
                Toast.makeText(this, "Harap lengkapi nama kelurahan!",  Toast.LENGTH_LONG).show();
            }else if(TextUtils.isEmpty(address)){
                Toast.makeText(this, "Harap lengkapi alamat!",  Toast.LENGTH_LONG).show();
            }else{
                showDialogConfirm();
            }
        }else {
            showDialogConfirm();
        }


    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error goes to its own view: EditTexts get an inline error with the collated
        // message, and any other view gets a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
            } else {
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fills the proposed location fields from a TicketMapResponse and shows them, mirroring the
     * location branch of onActivityResult. body() and its nested objects must be non-null, and the
     * coordinates must parse as floats.
     */
    @Override
    public void updateView(Response<TicketMapResponse> response) {
        show_change_location();
        this.latitude_proposal = Float.parseFloat(response.body().getDataProposal().getLatitudeProposal());
        this.longitude_proposal = Float.parseFloat(response.body().getDataProposal().getLongitudeProposal());
        // String.valueOf turns a null object into the text null, so after this call these fields
        // pass the empty-text checks in onValidationSucceeded.
        this.kode_kota = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getKodeKota());
        this.kode_kecamatan = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getKodeKecamatan());
        this.kode_kelurahan = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getKodeKelurahan());
        this.nama_kota = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getNamaKota());
        this.nama_kecamatan = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getNamaKecamatan());
        this.nama_kelurahan = String.valueOf(response.body().getDataProposal().getKelurahanProposal().getNamaKelurahan());
        this.address = String.valueOf(response.body().getDataProposal().getAddress().getAddress());
        // is_same_kecamatan comes from the result part of the body, while the other values come
        // from the proposal part.
        this.is_same_kecamatan = response.body().getResult().getIsSameKecamatan();

        pindahLokasiAfter.setVisibility(View.VISIBLE);

        etLokasi.setText(address);
        etKota.setText(nama_kota);
        etKecamatan.setText(nama_kecamatan);
        etKelurahan.setText(nama_kelurahan);

    }

    /**
     * Progress callbacks of MapTicketView, using the same shared dialog as the send flow.
     */
    @Override
    public void showProgres() {
        FuncUtil.showLoading(dialog);
    }

    @Override
    public void dismisProgres() {
        FuncUtil.removeLoading(dialog);
    }

    /**
     * Only logs the lifecycle step under the tag cycle; onStop does the same.
     */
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
}
