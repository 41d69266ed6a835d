/*
 * Second step of the assessment flow: lists the label categories for idcat and records which one
 * the user picks. A label whose isOther is 1 opens a dialog that asks for a detail text. idlabel,
 * namalabel and rincian_masalah_other are the selection state, shared by the list click handler,
 * the dialog buttons and both navigation methods. Next requires a label and forwards Step1's data
 * plus the label to Step3Fragment. Previous rebuilds Step1Fragment with the picture and comment so
 * it can show them again. As LabelCategoriesView, it receives the presenter's callbacks for list
 * data, progress, empty state and messages.
 */
package com.synovia.crmmobile.views.fragment.CompleteAssesment;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.AdapterListener;
import com.synovia.crmmobile.model.LabelCategoriesResponse;
import com.synovia.crmmobile.presenter.followup.LabelCategoriesPresenter;
import com.synovia.crmmobile.presenter.followup.LabelCategoriesPresenterImpl;
import com.synovia.crmmobile.presenter.followup.adapter.LabelCategoriesAdapter;
import com.synovia.crmmobile.presenter.followup.view.LabelCategoriesView;
import com.synovia.crmmobile.utils.ItemAnimation;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class Step2Fragment extends Fragment implements LabelCategoriesView {

    Toolbar appbar;
    SearchView searchView;
    SwipeToRefresh swipeToRefresh;
    RecyclerView rvLaporan;
    TextView emptyData;
    ProgressBar progress;
    /**
     * Hidden by init_step and shown only once a label has been chosen or an "other" detail
     * confirmed.
     */
    @BindView(R.id.selected_item_layout)
    View selectedItemLayout;
    @BindView(R.id.selected_item)
    TextView selectedItem;
    SessionHandler sessionHandler;
    LabelCategoriesPresenter presenter;
    LabelCategoriesAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Reset to 0 when the "other" dialog is cancelled.
     */
    int idlabel;
    @BindView(R.id.lyt_next)
    View lyt_next;
    @BindView(R.id.lyt_previous)
    View lyt_previous;

    @BindView(R.id.line_first)
    View line_first;
    @BindView(R.id.line_second)
    View line_second;
    @BindView(R.id.image_step1)
    ImageView image_step1;
    @BindView(R.id.image_step2)
    ImageView image_step2;
    @BindView(R.id.image_step3)
    ImageView image_step3;
    @BindView(R.id.tv_step1)
    TextView tv_step1;
    @BindView(R.id.tv_step2)
    TextView tv_step2;
    @BindView(R.id.tv_step3)
    TextView tv_step3;
    private String id_report;
    private String sumber;
    private String keterangan;
    private String uriimage;
    /**
     * null before any pick and "" after a cancelled "other" dialog. TextUtils.isEmpty treats both
     * as "nothing chosen", which blocks the next button.
     */
    String namalabel;
    private int idcat;
    private String updated_at;
    private String trace_no;
    String rincian_masalah_other;
    View parentView;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_step2,container, false);

        ButterKnife.bind(this, view);

        // Values from Step1Fragment. They are carried unchanged into both the next and the
        // previous bundles.
        id_report = getArguments().getString("id_report");
        sumber = getArguments().getString("sumber");
        keterangan = getArguments().getString("keterangan");
        uriimage = getArguments().getString("uri");
        idcat = getArguments().getInt("idcat");
        updated_at = getArguments().getString("updated_at");
        trace_no = getArguments().getString("trace_no");
        sessionHandler = SessionHandler.getInstance(getActivity());
        // Order matters: refreshStepTitle greys all three titles, and init_step then recolours
        // step 2. Reversing the calls would leave step 2 grey.
        refreshStepTitle();
        init_step();
        // The presenter must exist before the adapter, since the adapter is built on
        // presenter.getListData().
        presenter = new LabelCategoriesPresenterImpl(this, getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new LabelCategoriesAdapter(presenter.getListData(),
                new AdapterListener<LabelCategoriesResponse>() {
                    @Override
        public void onItemClick(LabelCategoriesResponse data, int position) {
            // For an "other" label, the id and name are stored before the dialog opens. The
            // dialog's cancel button clears them again.
            if (data.getIsOther() == 1) {
                idlabel = data.getId();
                namalabel = data.getLabel();

                showDialogOther();
            } else {
                idlabel = data.getId();
                namalabel = data.getLabel();
                // Dropping any earlier "other" detail keeps it from being forwarded with an
                // ordinary label.
                rincian_masalah_other = null;

                ItemAnimation.animate(selectedItemLayout,
                        1,
                        2);
                selectedItemLayout.setVisibility(View.VISIBLE);
                selectedItem.setVisibility(View.VISIBLE);
                selectedItem.setText(namalabel);
            }

        }
    });
        // Loads the labels for this category with the session token. The swipe-to-refresh listener
        // repeats the same call.
        presenter.getData(sessionHandler.getToken(), idcat);
        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        // Expands the search field but takes focus away from it again.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Filters the adapter on every keystroke. Returning false leaves the SearchView's
                // default handling in place.
                adapter.getFilter().filter(s);
                return false;
            }
        });

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getData(sessionHandler.getToken(), idcat);
            }
        });

        lyt_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(namalabel)) {
                    Toast.makeText(getActivity(),"Harap pilih label category !", Toast.LENGTH_LONG).show();
                } else {
                    displayFragmentNext();
                }

            }
        });

        lyt_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayFragmentPrevious();
            }
        });

        return view;
    }

    /**
     * Greys all three step titles before init_step highlights the current one.
     */
    private void refreshStepTitle() {
        tv_step1.setTextColor(getResources().getColor(R.color.grey_20));
        tv_step2.setTextColor(getResources().getColor(R.color.grey_20));
        tv_step3.setTextColor(getResources().getColor(R.color.grey_20));
    }

    private void init_step() {
        line_first.setBackgroundColor(getResources().getColor(R.color.complete_chart));
        image_step1.setColorFilter(getResources().getColor(R.color.complete_chart), PorterDuff.Mode.SRC_ATOP);
        image_step2.clearColorFilter();
        tv_step2.setTypeface(null, Typeface.BOLD);
        tv_step2.setTextColor(getResources().getColor(R.color.complete_chart));

        selectedItemLayout.setVisibility(View.GONE);
        selectedItem.setVisibility(View.GONE);
    }

    /**
     * Label data goes under "id_label", "nama_label" and "rincian_label", next to the values
     * received from Step1Fragment.
     */
    private void displayFragmentNext() {
        Bundle bundle = new Bundle();
        bundle.putString("id_report", id_report);
        bundle.putString("sumber", sumber);
        bundle.putInt("id_label", idlabel);
        bundle.putString("nama_label", namalabel);
        // Stays null unless an "other" label was confirmed and no normal label picked after it.
        bundle.putString("rincian_label", rincian_masalah_other);
        bundle.putString("keterangan", keterangan);
        bundle.putString("uri", uriimage);
        bundle.putInt("idcat", idcat);
        bundle.putString("updated_at", updated_at);
        bundle.putString("trace_no", trace_no);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Step3Fragment fragment = new Step3Fragment();

        fragment.setArguments(bundle);
        ft.replace(R.id.frame_content, fragment);
        ft.commit();
    }

    /**
     * Carries no label keys, so a new Step2 starts with nothing selected. Including "uri" and
     * "keterangan" makes Step1Fragment restore its picture and comment.
     */
    private void displayFragmentPrevious() {
        Bundle bundle = new Bundle();
        bundle.putString("id_report", id_report);
        bundle.putString("sumber", sumber);
        bundle.putString("keterangan", keterangan);
        bundle.putString("uri", uriimage);
        bundle.putInt("idcat", idcat);
        bundle.putString("updated_at", updated_at);
        bundle.putString("trace_no", trace_no);

        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Step1Fragment fragment = new Step1Fragment();

        fragment.setArguments(bundle);
        ft.replace(R.id.frame_content, fragment);
        ft.commit();
    }

    /**
     * Asks for the "other" detail. Because the dialog cannot be cancelled, the user must press OK
     * with text or press Cancel.
     */
    private void showDialogOther() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_is_other);
        dialog.setCancelable(false);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ((EditText)dialog.findViewById(R.id.et_rincian_masalah)).setInputType(InputType.TYPE_CLASS_TEXT
                |InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                |InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        ((EditText)dialog.findViewById(R.id.et_rincian_masalah)).setTypeface(Typeface.DEFAULT);

        dialog.findViewById(R.id.warning_other).setVisibility(View.GONE);

        AppCompatButton btn_ok = dialog.findViewById(R.id.bt_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length text shows the warning: the text is not trimmed, so spaces
                // pass.
                if (TextUtils.isEmpty(((EditText)dialog.findViewById(R.id.et_rincian_masalah)).getText())) {
                    dialog.findViewById(R.id.warning_other).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.warning_other).setVisibility(View.GONE);
                    rincian_masalah_other = ((EditText)dialog.findViewById(R.id.et_rincian_masalah)).getText().toString();
                    ItemAnimation.animate(selectedItemLayout,
                            1,
                            2);
                    selectedItemLayout.setVisibility(View.VISIBLE);
                    selectedItem.setVisibility(View.VISIBLE);
                    selectedItem.setText("Lain-lain : " + rincian_masalah_other);
                    dialog.dismiss();
                }
            }
        });

        AppCompatButton btn_cancel = dialog.findViewById(R.id.bt_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the label sends the user back to picking one, because the next button
                // now refuses.
                idlabel = 0;
                namalabel = "";
                selectedItemLayout.setVisibility(View.GONE);
                selectedItem.setVisibility(View.GONE);
                selectedItem.setText("");
                dialog.dismiss();
            }
        });
        dialog.show();
        // The WRAP_CONTENT size is applied to the window once the dialog has been shown.
        dialog.getWindow().setAttributes(layoutParams);
    }


    /**
     * Replaces the adapter's contents with the presenter's list rather than appending to it.
     */
    @Override
    public void updateDataListLabel(List<LabelCategoriesResponse> labels) {
        adapter.clearDataListBeginArray();
        adapter.updateDataListBeginArray(labels);
    }

    /**
     * The progress bar and the swipe indicator are switched on together here and off together in
     * dissmissProgress.
     */
    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        swipeToRefresh.setRefreshing(true);
    }

    @Override
    public void dissmissProgress() {
        progress.setVisibility(View.GONE);
        swipeToRefresh.setRefreshing(false);
    }

    @Override
    public void showNoData() {
        emptyData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackBarLabel(String message) {
        Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT).show();
    }

}
