/*
 * Shows a pie chart of report counts in five statuses, and highlights the matching summary row
 * when a slice is tapped. onCreateView inflates and binds the views and builds the presenter.
 * onActivityCreated then asks the presenter for data, and the retry button asks again. The
 * presenter answers through the SummaryStatusView callbacks: updateDataList fills the totals,
 * slices and center text, showSnackBar swaps the statistics for an error panel, and the progress
 * methods flip the ViewSwitcher. Slice index, label, color and summary row all follow one fixed
 * order, which onValueSelected uses to map a tapped slice back to its row.
 */
package com.synovia.crmmobile.views.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.DashboardStatusResponse;
import com.synovia.crmmobile.presenter.dashboard.SummaryStatusPresenter;
import com.synovia.crmmobile.presenter.dashboard.SummaryStatusPresenterImpl;
import com.synovia.crmmobile.presenter.dashboard.view.SummaryStatusView;
import com.synovia.crmmobile.utils.ItemAnimation;
import com.synovia.crmmobile.utils.SessionHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the presenter's view and as the chart's selection listener, which updateDataList
 * registers.
 */
public class SummaryReportStatusFragment extends Fragment implements
        SummaryStatusView,OnChartValueSelectedListener {
    @BindView(R.id.chartpie) PieChart chart;
    @BindView(R.id.emptyData) TextView emptyData;
    @BindView(R.id.viewSwitcher) ViewSwitcher viewSwitcher;
    @BindView(R.id.tv_sum_wait) TextView tvSumWait;
    @BindView(R.id.tv_sum_process) TextView tvSumProcess;
    @BindView(R.id.tv_sum_dispatch) TextView tvSumDispatch;
    @BindView(R.id.tv_sum_coordination) TextView tvSumCoordination;
    @BindView(R.id.tv_sum_complete) TextView tvSumComplete;

    @BindView(R.id.tv_label_wait) TextView tvLabelWait;
    @BindView(R.id.tv_label_process) TextView tvLabelProcess;
    @BindView(R.id.tv_label_dispatch) TextView tvLabelDispatch;
    @BindView(R.id.tv_label_coordination) TextView tvLabelCoordination;
    @BindView(R.id.tv_label_complete) TextView tvLabelComplete;

    @BindView(R.id.layout_wait)View layoutWait;
    @BindView(R.id.layout_process)View layoutProcess;
    @BindView(R.id.layout_dispatch)View layoutDispatch;
    @BindView(R.id.layout_coordination)View layoutCoordination;
    @BindView(R.id.layout_complete)View layoutComplete;

    @BindView(R.id.image_bgchart)ImageView imageBgChart;
    @BindView(R.id.error_layout) View errorLayout;
    @BindView(R.id.error_msg) TextView errorMsg;
    @BindView(R.id.btn_retry) Button btnRetry;
    @BindView(R.id.statistic_layout) View statisticLayout;

    SummaryStatusPresenter presenter;
    SessionHandler sessionHandler;
    /**
     * Slice labels, added in onCreateView in the same order as the five totals and the slice
     * colors; updateDataList reads them by position in the response list.
     */
    ArrayList<String> labels = new ArrayList<>();
    ArrayList<String> labels2 = new ArrayList<>();
    ArrayList<PieEntry> entries = new ArrayList<>();
    List<Integer> listentriesinit = new ArrayList<>();
    /**
     * Totals of the five statuses from the latest load; the all-zero check in updateDataList reads
     * them.
     */
    int wait=0;
    int proses=0;
    int disposisi=0;
    int koordinasi=0;
    int selesai=0;
    /**
     * Sum of the five totals, and the last total's share of it as a percent; both are shown
     * together in the chart center.
     */
    private int allreport;
    private float allreport_percent;

    /**
     * Empty body, like the next three callbacks, so presenter calls to them change nothing on
     * screen.
     */
    @Override
    public void clearDataList(){

    }

    @Override
    public void showNothingData() {
    }

    @Override
    public void hideNothingData() {

    }

    @Override
    public void updateDataListROP(List<DashboardStatusResponse> roplist) {

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

       // attachToRoot is false because the fragment manager adds the returned view to container
       // itself.
       View view= inflater.inflate(R.layout.fragment_summary_report_status,container,false);
        ButterKnife.bind(this,view);
        // Session and presenter are created here, before onActivityCreated uses both to request
        // data.
        sessionHandler = SessionHandler.getInstance(getActivity());
        presenter = new SummaryStatusPresenterImpl(this,getActivity());
        labels.add("Menunggu");
        labels.add("Proses");
        labels.add("Disposisi");
        labels.add("Koordinasi");
        labels.add("Selesai");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Retry sends the same request as the first load; a reply through updateDataList hides the
        // error panel again.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.getData("",sessionHandler.getToken());
            }
        });
        // Runs after onCreateView has bound the views, so the callbacks can reach them when data
        // arrives.
        presenter.getData("",sessionHandler.getToken());
    }

    /**
     * Expects the list in the order wait, process, dispatch, coordination, complete, with at least
     * five items; fewer items throw IndexOutOfBoundsException on the get calls below.
     */
    @Override
    public void updateDataList(List<DashboardStatusResponse> listPie) {
        // Undoes the error state that showSnackBar may have set.
        statisticLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        wait=listPie.get(0).getTotal();
        proses=listPie.get(1).getTotal();
        disposisi=listPie.get(2).getTotal();
        koordinasi=listPie.get(3).getTotal();
        selesai=listPie.get(4).getTotal();
        // A later load replaces the slices and totals of the one before.
        listentriesinit.clear();
        entries.clear();
        listentriesinit.add(wait);
        listentriesinit.add(proses);
        listentriesinit.add(disposisi);
        listentriesinit.add(koordinasi);
        listentriesinit.add(selesai);
        allreport=wait+proses+disposisi+koordinasi+selesai;
        // The float cast avoids integer division: with selesai 10 and allreport 40 the result is
        // 10/40f*100 = 25.0, where int division would give 0.
        allreport_percent=selesai/(float)allreport*100f;

        tvSumWait.setText(String.valueOf(wait));
        tvSumProcess.setText(String.valueOf(proses));
        tvSumDispatch.setText(String.valueOf(disposisi));
        tvSumCoordination.setText(String.valueOf(koordinasi));
        tvSumComplete.setText(String.valueOf(selesai));

        // Loops over listPie.size() but indexes labels, so a list longer than that would throw.
        for(int i=0;i<listPie.size();i++){
            // Each slice takes its value from the response item and its name from labels at the
            // same index.
            entries.add(new PieEntry(listPie.get(i).getTotal(), labels.get(i)));
        }


        // Slice values are the raw totals; the only percent on screen is the one in the center
        // text.
        chart.setUsePercentValues(false);
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(5, 10, 5, 5);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setTransparentCircleColor(Color.WHITE);
        chart.setTransparentCircleAlpha(110);

        chart.setHoleRadius(82f);
        chart.setTransparentCircleRadius(61f);

        chart.setDrawCenterText(true);
        // Center text holds the overall total and the completed share, built by
        // generateCenterSpannableTextJumlah.
        chart.setCenterText(generateCenterSpannableTextJumlah(allreport,allreport_percent));
        chart.setCenterTextSize(12f);
        chart.setTransparentCircleRadius(61f);
        chart.setRotationAngle(0);
        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);
        chart.setHighlightPerTapEnabled(true);

        // A new data set is built on every load from the refreshed entries list.
        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(3f);
        dataSet.setHighlightEnabled(true);
        // Inverts the fresh data set's value-drawing flag instead of setting a fixed value, so the
        // result follows the library default for a new set.
        dataSet.setDrawValues(!dataSet.isDrawValuesEnabled());
        ArrayList<Integer> colors = new ArrayList<>();
        try{
            // Colors go in slice order and match the colors onValueSelected uses for the rows.
            colors.add(getResources().getColor(R.color.wait));
            colors.add(getResources().getColor(R.color.process));
            colors.add(getResources().getColor(R.color.dispatch));
            colors.add(getResources().getColor(R.color.coordination));
            colors.add(getResources().getColor(R.color.complete_chart));
            dataSet.setColors(colors);
        }catch (Exception e){
            Log.d("ErrorChart",e.getMessage());
        }


        PieData data = new PieData(dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        // Slices grow in over 1400 ms; the delayed background image below appears at 1300 ms, just
        // before that animation ends.
        chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // The legend is set up but then disabled, so no legend is drawn under the chart.
        l.setEnabled(false);



        // Inverts the chart's current entry-label flag rather than setting a fixed value.
        chart.setDrawEntryLabels(!chart.isDrawEntryLabelsEnabled());
        chart.setData(data);
        // Registers this fragment for slice taps, which drive onValueSelected and
        // onNothingSelected.
        chart.setOnChartValueSelectedListener(this);
        // Clears any highlight left from an earlier load, so the new data starts unselected.
        chart.highlightValues(null);
        chart.invalidate();
        // With every total zero there is nothing to draw, so the chart and its background image
        // are hidden and the empty message is shown instead.
        if(wait==0&&proses==0&&disposisi==0&&koordinasi==0&&selesai==0){
            imageBgChart.setVisibility(View.GONE);
            emptyData.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }else {
            emptyData.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
            // The Handler uses the looper of the thread running this callback; the runnable
            // changes imageBgChart 1300 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ItemAnimation.animate(imageBgChart, 1, 2);
                    imageBgChart.setVisibility(View.VISIBLE);
                }
            }, 1300);

        }

    }
    /**
     * Builds the center text as the number on one line and the formatted percent on the next. For
     * 40 and 25f it yields 40, then 25.00% laporan selesai; the first two characters are enlarged
     * 2.5 times and the rest are drawn at 0.9 size in normal style. String.format uses the default
     * locale, so the decimal separator follows the device settings.
     */
    private SpannableString generateCenterSpannableTextJumlah(int number,float percent) {

        String spanningText= String.valueOf(number)+"\n"+String.format("%.2f",percent)+"% laporan selesai";
        SpannableString s = new SpannableString(spanningText);
        s.setSpan(new RelativeSizeSpan(2.5f), 0, String.valueOf(number).length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), String.valueOf(number).length(), s.length(), 0);
        s.setSpan(new RelativeSizeSpan(.9f), String.valueOf(number).length(), s.length(), 0);
        return s;
    }

    /**
     * Shows no snackbar: it hides the statistics and shows the error panel with the message until
     * a later updateDataList swaps them back.
     */
    @Override
    public void showSnackBar(String message) {
        statisticLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMsg.setText(message);
    }

    @Override
    public void showProgress() {
        // Child 0 of the switcher is shown while loading; dismissProgress returns to child 1.
        viewSwitcher.setDisplayedChild(0);
    }

    @Override
    public void dismissProgress() {
        viewSwitcher.setDisplayedChild(1);
    }

    /**
     * Resets all five rows to a white background and black, normal text, so at most one row stays
     * highlighted after each selection.
     */
    private void defaultStatusText(){
        layoutWait.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
        layoutProcess.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
        layoutDispatch.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
        layoutCoordination.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));
        layoutComplete.setBackground(ContextCompat.getDrawable(getActivity(), R.color.white));

        tvLabelWait.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvLabelWait.setTypeface(null, Typeface.NORMAL);
        tvLabelProcess.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvLabelProcess.setTypeface(null, Typeface.NORMAL);
        tvLabelDispatch.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvLabelDispatch.setTypeface(null, Typeface.NORMAL);
        tvLabelCoordination.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvLabelCoordination.setTypeface(null, Typeface.NORMAL);
        tvLabelComplete.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvLabelComplete.setTypeface(null, Typeface.NORMAL);

        tvSumWait.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvSumWait.setTypeface(null, Typeface.NORMAL);
        tvSumProcess.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvSumProcess.setTypeface(null, Typeface.NORMAL);
        tvSumDispatch.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvSumDispatch.setTypeface(null, Typeface.NORMAL);
        tvSumCoordination.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvSumCoordination.setTypeface(null, Typeface.NORMAL);
        tvSumComplete.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        tvSumComplete.setTypeface(null, Typeface.NORMAL);
    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // For a pie chart the highlight x is the slice index, which follows the order of the
        // response list, so 0 is the first status and 4 the last.
        int pos= (int)h.getX();
        // Clears the previous highlight before styling the selected row.
        defaultStatusText();
        if(pos==0){
            // Selected row gets a grey background, with its label and total bold and in the
            // slice's color.
            layoutWait.setBackground(ContextCompat.getDrawable(getActivity(), R.color.grey_50));
           tvLabelWait.setTextColor(ContextCompat.getColor(getActivity(),R.color.wait));
            tvLabelWait.setTypeface(null, Typeface.BOLD);
            tvSumWait.setTextColor(ContextCompat.getColor(getActivity(),R.color.wait));
            tvSumWait.setTypeface(null, Typeface.BOLD);
            ItemAnimation.animate(layoutWait, 1,2);
        }else if(pos==1){
            layoutProcess.setBackground(ContextCompat.getDrawable(getActivity(), R.color.grey_50));
            tvLabelProcess.setTextColor(ContextCompat.getColor(getActivity(),R.color.process));
            tvLabelProcess.setTypeface(null, Typeface.BOLD);
            tvSumProcess.setTextColor(ContextCompat.getColor(getActivity(),R.color.process));
            tvSumProcess.setTypeface(null, Typeface.BOLD);
            ItemAnimation.animate(layoutProcess, 1,2);
        }else if(pos==2){
            layoutDispatch.setBackground(ContextCompat.getDrawable(getActivity(), R.color.grey_50));
            tvLabelDispatch.setTextColor(ContextCompat.getColor(getActivity(),R.color.dispatch));
            tvLabelDispatch.setTypeface(null, Typeface.BOLD);
            tvSumDispatch.setTextColor(ContextCompat.getColor(getActivity(),R.color.dispatch));
            tvSumDispatch.setTypeface(null, Typeface.BOLD);
            ItemAnimation.animate(layoutDispatch, 1,2);
        }
        else if(pos==3){
            layoutCoordination.setBackground(ContextCompat.getDrawable(getActivity(), R.color.grey_50));
            tvLabelCoordination.setTextColor(ContextCompat.getColor(getActivity(),R.color.coordination));
            tvLabelCoordination.setTypeface(null, Typeface.BOLD);
            tvSumCoordination.setTextColor(ContextCompat.getColor(getActivity(),R.color.coordination));
            tvSumCoordination.setTypeface(null, Typeface.BOLD);
            ItemAnimation.animate(layoutCoordination, 1,2);
        }
        else if(pos==4){
            layoutComplete.setBackground(ContextCompat.getDrawable(getActivity(), R.color.grey_50));
            tvLabelComplete.setTextColor(ContextCompat.getColor(getActivity(),R.color.complete_chart));
            tvLabelComplete.setTypeface(null, Typeface.BOLD);
            tvSumComplete.setTextColor(ContextCompat.getColor(getActivity(),R.color.complete_chart));
            tvSumComplete.setTypeface(null, Typeface.BOLD);
            ItemAnimation.animate(layoutComplete, 1,2);
        }

    }

    @Override
    public void onNothingSelected() {
        // Tapping outside any slice clears the row highlight as well.
        defaultStatusText();
    }

}
