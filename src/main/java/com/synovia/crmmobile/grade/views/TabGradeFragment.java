/*
 * Hosts the rank screen: an SKPD picker, a region picker and a pager of six grade tabs.
 * onCreateView restores the saved SKPD and region from SessionHandler and starts two loads: the
 * region list, which arrives in updateDataListWilayah, and the rank data, which arrives in
 * updateDataList. updateDataList saves the response to the session and rebuilds the tabs, and each
 * tab then reads that saved response. Choosing from either dialog saves the choice to the session
 * and requests the rank data again. A failed load shows the inline error panel, whose retry button
 * repeats both loads.
 */
package com.synovia.crmmobile.grade.views;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.tabs.TabLayout;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.CommonFragmentAdapter;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;
import com.synovia.crmmobile.grade.model.WilayahListResponse;
import com.synovia.crmmobile.grade.presenter.RankPresenter;
import com.synovia.crmmobile.grade.presenter.RankPresenterImpl;
import com.synovia.crmmobile.grade.wilayahlist.WilayahlistView;
import com.synovia.crmmobile.grade.wilayahlist.presenter.WilayahPresenterImpl;
import com.synovia.crmmobile.grade.wilayahlist.presenter.WilayahlistPresenter;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TabGradeFragment extends Fragment implements WilayahlistView, GradeTabView {

    @BindView(R.id.tab_layout_rank)
    TabLayout tabLayoutRank;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.error_layout)
    View errorLayout;
    @BindView(R.id.error_msg)
    TextView errorMsg;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.viewSwitcher)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.cardView)
    View cardView;
    @BindView(R.id.et_skpd)
    EditText etSkpd;
    @BindView(R.id.et_wilayah)
    EditText etWilayah;
    @BindView(R.id.keterangan_waktu_nilai)
    TextView keterangan_waktu_nilai;

    WilayahlistPresenter presenter;
    RankPresenter presenterRank;
    private CommonFragmentAdapter adapter;
    SessionHandler sessionHandler;
    Context _context;
    String skpd;
    /**
     * 0 means every region; any other value is a region id sent with each rank request.
     */
    int wilayah = 0;
    /**
     * Dialog row of the chosen region, kept between openings. Row 0 is "Semua Wilayah" and row k
     * is datawilayah entry k-1.
     */
    int[] checkedItem = new int[]{0};
    /**
     * Preselected row in the SKPD dialog, set by cekSelectedSkpd just before the dialog opens.
     */
    int checkedSkpd;
    /**
     * Stays empty until updateDataListWilayah delivers the region list, so the region dialog has
     * no rows before then.
     */
    List<WilayahListResponse> datawilayah = new ArrayList<>();

    public static TabGradeFragment newInstance() {
        Bundle args = new Bundle();

        TabGradeFragment fragment = new TabGradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance, with its selections and region list, outlives configuration changes; only
        // the views are rebuilt in onCreateView.
        setRetainInstance(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_tab_rank, container, false);
        ButterKnife.bind(this, v);

        // _context is set in onAttach, which runs before onCreateView, so it is available here.
        sessionHandler = SessionHandler.getInstance(_context);
        // Example: a stored "dinas" becomes "DINAS" here, and RankPresenterImpl lowercases it
        // again before passing it to the view.
        skpd = sessionHandler.getSkpdRank().toUpperCase();
        wilayah = sessionHandler.getIdWilayahRank();

        Application app = getActivity().getApplication();
        presenter = new WilayahPresenterImpl(TabGradeFragment.this, getActivity());
        presenterRank = new RankPresenterImpl(TabGradeFragment.this, app);

        Log.i("Analytic Report", "Open Dashboard - user #" + sessionHandler.getUsername());

        adapter = new CommonFragmentAdapter(getChildFragmentManager(), getActivity());

        // Both loads start each time the view is created.
        presenter.getData(sessionHandler.getToken());
        presenterRank.getData(skpd, sessionHandler.getToken(), wilayah);

        // Retry repeats both requests with the current skpd and wilayah selections.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getData(sessionHandler.getToken());
                presenterRank.getData(skpd, sessionHandler.getToken(), wilayah);
            }
        });

        // Fields open a picker dialog on click instead of the keyboard suggestions
        etSkpd.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etWilayah.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // The fields show the saved selections; etSkpd is filled from the category value, not from
        // skpd.
        etSkpd.setText(sessionHandler.getSkpdCategoryRank().toUpperCase());
        etWilayah.setText(sessionHandler.getWilayahRank());

        return v;
    }

    @OnClick(R.id.et_wilayah)
    public void onClickEtWilayah() {
        this.showListDialog(datawilayah);
    }

    @OnClick(R.id.et_skpd)
    public void onClickEtSkpd() {
        // Runs first so the dialog opens with the current SKPD preselected.
        this.cekSelectedSkpd(skpd);

        new MaterialDialog.Builder(getActivity())
                .title("Pilih SKPD")
                .items(R.array.skpd)
                .itemsCallbackSingleChoice(checkedSkpd, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // An empty choice keeps the previous skpd, but it is still saved and
                        // fetched again.
                        if (!TextUtils.isEmpty(text)) {
                            skpd = text.toString().toLowerCase();
                        }

                        etSkpd.setText(skpd.toUpperCase());

                        // Saves the row position as the category id, and the name as both the rank
                        // and the category value, so onCreateView restores the same choice.
                        sessionHandler.updateIdSkpdCategoryRank(which);
                        sessionHandler.updateSkpdRank(skpd);
                        sessionHandler.updateSkpdCategoryRank(skpd);
                        presenterRank.getData(skpd, sessionHandler.getToken(), wilayah);
                        // Returning true accepts the selection.
                        return true;
                    }
                })
                .negativeText("Cancel")
                .positiveText("OK")
                .show();
    }

    /**
     * Maps an SKPD name, ignoring case, to its row in R.array.skpd for preselection; for example,
     * "Kecamatan" gives 5. An unknown name leaves checkedSkpd at its last value, which starts at
     * 0.
     */
    private void cekSelectedSkpd(String skpd) {
        String type = skpd.toUpperCase();
        switch (type) {
            case "KELURAHAN":
                checkedSkpd = 0;
                break;
            case "DINAS":
                checkedSkpd = 1;
                break;
            case "SUDIN":
                checkedSkpd = 2;
                break;
            case "BUMD":
                checkedSkpd = 3;
                break;
            case "WALIKOTA":
                checkedSkpd = 4;
                break;
            case "KECAMATAN":
                checkedSkpd = 5;
                break;
        }
    }

    private void showListDialog(List<WilayahListResponse> listWilayah) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Pilih Wilayah");
        ArrayList<HashMap<String, String>> list_wilayah = new ArrayList<HashMap<String, String>>();
        boolean findAll = false;
        // The first pass inserts the "Semua Wilayah" entry and repeats the index
        for (int i = 0; i < datawilayah.size(); i++) {
            HashMap<String, String> lwilayah = new HashMap<>();
            if (!findAll) {
                lwilayah.put("id", "0");
                lwilayah.put("name", "Semua Wilayah");
                list_wilayah.add(lwilayah);
                findAll = true;
                // Example: three regions give four rows, "Semua Wilayah" followed by the three in
                // order. An empty list gives no rows at all, not even "Semua Wilayah".
                i--;
            } else {
                lwilayah.put("id", String.valueOf(datawilayah.get(i).getId()));
                lwilayah.put("name", datawilayah.get(i).getName());
                list_wilayah.add(lwilayah);
            }
        }

        List<String> listName = new ArrayList<>();
        for (HashMap<String, String> wilayahEntry : list_wilayah) {
            listName.add(wilayahEntry.get("name"));
        }

        // The choice is recorded as soon as a row is tapped, but only OK applies it; a cancelled
        // choice is still preselected the next time the dialog opens.
        builder.setSingleChoiceItems(listName.toArray(new String[listName.size()]), checkedItem[0], new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                checkedItem[0] = which;
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Row 0 maps to id 0 (every region), and row k maps to listWilayah entry k-1,
                // hence the -1 offsets below.
                if (checkedItem[0] == 0) {
                    wilayah = checkedItem[0];
                    etWilayah.setText("Semua Wilayah");
                    sessionHandler.updateIdWilayahRank(wilayah);
                    sessionHandler.updateWilayahRank("Semua Wilayah");
                    // Each branch saves the id and the label to the session before requesting the
                    // data again with the current skpd.
                    presenterRank.getData(skpd, sessionHandler.getToken(), wilayah);
                } else {
                    wilayah = listWilayah.get(checkedItem[0] - 1).getId();
                    etWilayah.setText(listWilayah.get(checkedItem[0] - 1).getName());
                    sessionHandler.updateIdWilayahRank(wilayah);
                    sessionHandler.updateWilayahRank(listWilayah.get(checkedItem[0] - 1).getName());
                    presenterRank.getData(skpd, sessionHandler.getToken(), wilayah);
                }
            }
        });

        builder.setNegativeButton("Cancel", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Rebuilds the six grade tabs for param: A to E, then "null" labelled ø. Each tab carries
     * param and the current wilayah.
     */
    private void set_fragment(String param) {
        adapter.clearFragment();
        adapter.addFragment(GradeFragment.newInstance("A", param, wilayah), "A");
        adapter.addFragment(GradeFragment.newInstance("B", param, wilayah), "B");
        adapter.addFragment(GradeFragment.newInstance("C", param, wilayah), "C");
        adapter.addFragment(GradeFragment.newInstance("D", param, wilayah), "D");
        adapter.addFragment(GradeFragment.newInstance("E", param, wilayah), "E");
        adapter.addFragment(GradeFragment.newInstance("null", param, wilayah), "\u00f8");
        pager.setAdapter(adapter);
        // With six pages, a limit of 5 keeps every page alive whichever tab is shown, so no page
        // is rebuilt while swiping.
        pager.setOffscreenPageLimit(5);
        // The listeners of earlier rebuilds go first, so each selection fires once.
        tabLayoutRank.clearOnTabSelectedListeners();
        // Must follow setAdapter so the tabs are created from the adapter's pages and titles.
        tabLayoutRank.setupWithViewPager(pager);
        // Unselected tabs are black and the selected tab uses the rankA colour, matching the
        // indicator.
        tabLayoutRank.setTabTextColors(_context.getResources().getColor(R.color.black), _context.getResources().getColor(R.color.rankA));
        tabLayoutRank.setSelectedTabIndicatorColor(_context.getResources().getColor(R.color.rankA));
        tabLayoutRank.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                adapter.setOnSelectView(tabLayoutRank, tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                adapter.setUnSelectView(tabLayoutRank, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @Override
    public void updateDataListWilayah(List<WilayahListResponse> listWilayah) {
        // Keeps the reference; showListDialog builds its rows from this list each time it opens.
        datawilayah = listWilayah;
    }

    @Override
    public void updateDataList(SkpdRankResponse response, String param) {
        // The card and the month and date line are updated on every response, even an empty one.
        cardView.setVisibility(View.VISIBLE);
        keterangan_waktu_nilai.setText("Kondisi Bulan " + FuncUtil.utcToMonth(response.getGeneratedAt()) + " Per tanggal " + FuncUtil.utcToDate(response.getGeneratedAt()));
        // Saved before set_fragment because each GradeFragment reads the response from the
        // session.
        sessionHandler.saveRank(_context, response);
        // An empty rank list leaves the error panel and the previous tabs as they were.
        if (response.getSkpdRank().size() > 0) {
            errorLayout.setVisibility(View.GONE);
            set_fragment(param);
        }
    }

    @Override
    public void showSnackBar(String message) {
        // Errors appear in the inline panel with its retry button, and the card is hidden; a snack
        // bar is used only for region-list errors.
        cardView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(message);
    }

    @Override
    public void showSnackBarWilayah(String message) {
        FuncUtil.showSnackbarError(getActivity(), getView(), message);
    }

    @Override
    public void showProgress() {
        // RankPresenterImpl calls this at the start of each request and dismissProgress when it
        // ends, switching between child 0 and child 1.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void dismissProgress() {
        viewSwitcher.setDisplayedChild(1);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for onCreateView and set_fragment, which run while the fragment is attached.
        _context = context;
        Log.d("RFragment", "Attached");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("RFragment", "Dettached");
    }
}
