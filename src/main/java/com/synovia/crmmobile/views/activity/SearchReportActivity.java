/*
 * Builds a search form with a kelurahan field and a date field. Tapping the kelurahan field or the
 * filter button opens ListSkpdActivity with param "kelurahan" under request code 1. The entry
 * picked there comes back through onActivityResult into kode_kelurahan, nama_kelurahan and the
 * field text. Tapping the date field opens a date picker, which writes the picked date into
 * etTanggal as text formatted by FuncUtil.
 */
package com.synovia.crmmobile.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.utils.FuncUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

public class SearchReportActivity extends AppCompatActivity {
    Toolbar appbar;

    @BindView(R.id.etKelurahan)
    TextInputEditText etKelurahan;

    @BindView(R.id.etTanggal)
    TextInputEditText etTanggal;

    @BindView(R.id.btFilter)
    AppCompatButton btFilter;

    /**
     * These are set only from the list screen's result and stay null until an entry is picked.
     */
    String nama_kelurahan, kode_kelurahan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_report);

        ButterKnife.bind(this, SearchReportActivity.this);

        //toolbar
        appbar = findViewById(R.id.toolbar);
        setSupportActionBar(appbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Search");


        etTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogDatePickerLight((TextInputEditText) v);
            }
        });

        // This button and the kelurahan field below start the same list screen with the same
        // extras and request code.
        btFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filterActivity = new Intent(SearchReportActivity.this, ListSkpdActivity.class);
                filterActivity.putExtra("param", "kelurahan");
                startActivityForResult(filterActivity, 1);
            }
        });

        etKelurahan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent filterActivity = new Intent(SearchReportActivity.this, ListSkpdActivity.class);
                filterActivity.putExtra("param", "kelurahan");
                startActivityForResult(filterActivity, 1);
            }
        });

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only the result code is checked: the list screen has to finish with result code 1. The
        // request code is not compared, so any returning request with that result code is handled
        // here.
        if (resultCode == 1) {
            // A result with no Intent is ignored, and the previous selection stays in place.
            if (data!=null) {
                Bundle extras = data.getExtras();
                kode_kelurahan = extras.getString("skpd_id");
                nama_kelurahan = extras.getString("skpd_name");
                etKelurahan.setText(nama_kelurahan);
                Toast.makeText(this, "asd"+kode_kelurahan, Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void dialogDatePickerLight(final TextInputEditText textView) {
        // cal holds today at the current time. It sets the picker's starting date and, through
        // setMinDate, blocks every earlier day.
        Calendar cal = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

                        // A fresh Calendar keeps the current time of day and replaces only year,
                        // month and day. Calendar.MONTH is zero-based, so January arrives as 0 and
                        // is stored unchanged.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, monthOfYear);
                        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        // These are epoch milliseconds for the picked day at the current clock
                        // time, which FuncUtil turns into the text shown in the field.
                        long time = cal.getTimeInMillis();

                        etTanggal.setText(FuncUtil.getFormattedDateSimple(time));
                    }
                },
                cal.get(Calendar.YEAR), // Initial year selection
                cal.get(Calendar.MONTH), // Initial month selection
                cal.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );

        dpd.setThemeDark(false);
        dpd.setAccentColor(getResources().getColor(R.color.colorPrimary));

        dpd.setMinDate(cal);

        dpd.show(getFragmentManager(), "Datepickerdialog");

    }
}
