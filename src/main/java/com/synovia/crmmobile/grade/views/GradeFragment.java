/*
 * Builds one grade tab of the rank screen. It reads grade, skpd and wilayah from its arguments,
 * then colours the legend strip and sets the legend text for that grade from FirebaseConfig. It
 * loads the rank response that TabGradeFragment saved to the session and hands that response's
 * list to a RankAdapter filtered by grade. Every tab reads the same cached response, so that
 * response must be saved before any tab's view is created.
 */
package com.synovia.crmmobile.grade.views;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.grade.adapter.RankAdapter;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;
import com.synovia.crmmobile.grade.model.SkpdRankResponse;
import com.synovia.crmmobile.grade.presenter.RankPresenter;
import com.synovia.crmmobile.utils.FirebaseConfig;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.utils.SwipeToRefresh;

import java.util.List;

public class GradeFragment extends Fragment {

    private static final String LOADING_PHRASE_CONFIG_KEY = "loading_phrase";
    private static final String KET_A = "ket_a";
    private static final String KET_B = "ket_b";
    private static final String KET_C = "ket_c";
    private static final String KET_D = "ket_d";
    private static final String KET_E = "ket_e";
    private static final String KET_BAL = "ket_bal";

    @BindView(R.id.swipe_refresh_layout)
    SwipeToRefresh swipeToRefresh;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.rvLaporan)
    RecyclerView rvLaporan;
    @BindView(R.id.emptyData)
    TextView emptyData;
    @BindView(R.id.keterangan_tab)
    TextView keteranganTab;
    @BindView(R.id.layout_keterangan_tab)
    View keteranganLayout;

    RankAdapter adapter;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared cached copy of the last rank response; each grade tab filters its own view of it.
     */
    private SkpdRankResponse skpdRank;
    RankPresenter presenter;
    SessionHandler sessionHandler;
    private String grade;
    private String skpd;
    private int wilayah;

    /**
     * The keys written here must match the ones readBundle reads back.
     */
    public static GradeFragment newInstance(String grade, String skpd, int wilayah) {
        Bundle args = new Bundle();
        args.putString("grade", grade);
        args.putString("skpd", skpd);
        args.putInt("wilayah", wilayah);
        GradeFragment fragment = new GradeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Precondition: the fragment was created through newInstance, because onCreateView calls
     * grade.equals with no null check; without a bundle, grade stays null.
     */
    private void readBundle(Bundle bundle) {
        if (bundle != null) {
            this.grade = bundle.getString("grade");
            this.skpd = bundle.getString("skpd");
            this.wilayah = bundle.getInt("wilayah");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rank, container, false);
        // Binding must come before any use of the annotated view fields below.
        ButterKnife.bind(this, rootView);

        readBundle(getArguments());

        // All six legend texts are fetched, but only the one that matches grade is shown.
        FirebaseConfig fConfig = new FirebaseConfig();
        String ketNilaiA = fConfig.fetchKetNilai(getActivity(), "a");
        String ketNilaiB = fConfig.fetchKetNilai(getActivity(), "b");
        String ketNilaiC = fConfig.fetchKetNilai(getActivity(), "c");
        String ketNilaiD = fConfig.fetchKetNilai(getActivity(), "d");
        String ketNilaiE = fConfig.fetchKetNilai(getActivity(), "e");
        String ketNilaiBal = fConfig.fetchKetNilai(getActivity(), "bal");

        // Grades A to E each get their own colour and legend text. Any other value, such as the
        // "null" grade of the last tab, falls through to grey and the "bal" legend.
        if (grade.equals("A")) {
            keteranganLayout.setBackgroundResource(R.color.rankA);
            keteranganTab.setText(ketNilaiA);
        } else if (grade.equals("B")) {
            keteranganLayout.setBackgroundResource(R.color.rankB);
            keteranganTab.setText(ketNilaiB);
        } else if (grade.equals("C")) {
            keteranganLayout.setBackgroundResource(R.color.rankC);
            keteranganTab.setText(ketNilaiC);
        } else if (grade.equals("D")) {
            keteranganLayout.setBackgroundResource(R.color.rankD);
            keteranganTab.setText(ketNilaiD);
        } else if (grade.equals("E")) {
            keteranganLayout.setBackgroundResource(R.color.rankE);
            keteranganTab.setText(ketNilaiE);
        } else {
            keteranganLayout.setBackgroundResource(R.color.grey_400);
            keteranganTab.setText(ketNilaiBal);
        }

        // The session cache must be loaded before setAdapterView, which reads both skpdRank and
        // sessionHandler.
        sessionHandler = SessionHandler.getInstance(getActivity());
        skpdRank = sessionHandler.getRankSharedPref(getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        setAdapterView();

        rvLaporan.setHasFixedSize(true);
        rvLaporan.setAdapter(adapter);
        rvLaporan.getAdapter().notifyDataSetChanged();
        Log.d("size", String.valueOf(rvLaporan.getAdapter().getItemCount()));
        rvLaporan.setLayoutManager(mLinearLayoutManager);

        return rootView;
    }

    /**
     * Gives RankAdapter the full cached list, the grade and the session's SKPD, then applies grade
     * as the adapter's filter text.
     */
    private void setAdapterView() {
        List<SkpdRankDataResponse> listData = skpdRank.getSkpdRank();
        adapter = new RankAdapter(listData, grade, sessionHandler.getSkpdRank());
        adapter.getFilter().filter(grade);
    }
}
