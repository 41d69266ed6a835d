/*
 * Binds one report row in a RecyclerView to a ListReportDataResponse and opens
 * DetailReportActivity when the row is tapped. ButterKnife.bind in the constructor fills the view
 * fields once. bindData runs on every bind: it first sets the deadline label and status
 * background, then fills the views along one of two layouts chosen by the sumber string. bindData
 * stores id, trace_no and ewpcek in fields, and the click listener reads them at tap time, so a
 * tap sends the values from the latest bind.
 */
package com.synovia.crmmobile.presenter.listreport.view.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.DetailReportActivity;

import java.text.ParseException;

public class ListReportHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.report_img)
    ImageView report_img;

    @BindView(R.id.report_title)
    TextView report_title;

    @BindView(R.id.report_id)
    TextView report_id;

    @BindView(R.id.report_date)
    TextView report_date;

    @BindView(R.id.report_status)
    TextView report_status;

    @BindView(R.id.report_category)
    TextView report_category;

    @BindView(R.id.report_source)
    TextView report_source;

    @BindView(R.id.layout_ewp)
    View layoutEwp;

    @BindView(R.id.label_ewp)
    TextView labelEwp;

    @BindView(R.id.view_can_process)
    View view_can_process;

    @BindView(R.id.bg_report_status)
    LinearLayout bgReportStatus;

    @BindView(R.id.layout_privacy_list)
    View layoutPrivacyList;

    @BindView(R.id.overlay_image)
    View overlayImage;

    /**
     * Looked up again on each bind; it supplies the signed-in user id that is compared against the
     * report owner.
     */
    SessionHandler sessionHandler;

    /**
     * Set by bindData and read by the click listener at tap time: id is the report source id for
     * location-based rows and the numeric id as text for non-location-based rows.
     */
    private String id, trace_no;
    /**
     * True when the bound report has an estimated date; it is sent to the detail screen as the
     * ewpcek extra.
     */
    private boolean ewpcek = false;

    /**
     * Binds the annotated view fields through ButterKnife, which throws if the layout lacks any
     * required view.
     */
    public ListReportHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * sumber selects the layout branch, either "location-based" or "non-location-based"; any other
     * value sets only the deadline strip, status background and click listener. state is only
     * passed on to the detail screen.
     */
    public void bindData(ListReportDataResponse listReport, String sumber, String state, int position) {
        final Context context = itemView.getContext();
        sessionHandler = SessionHandler.getInstance(context);
        String diff = "";

        // A non-null estimated date shows the deadline strip, and its label depends on both the
        // date comparison and the day difference.
        if (listReport.getEstimatedAt() != null) {
            layoutEwp.setVisibility(View.VISIBLE);
            ewpcek = true;
            // The estimated date is reformatted so diffDate and CheckDates can compare it with
            // getDateNow.
            String dateEws = FuncUtil.stringtoDateFormatEws(listReport.getEstimatedAt().toString());
            // If parsing fails, diff stays "", which is not a zero-day difference; CheckDates then
            // counts the deadline as passed.
            try {
                diff = String.valueOf(FuncUtil.diffDate(listReport.getDateNow(), dateEws));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Worked example: CheckDates true with diff "3" gives "3 hari lagi"; diff "0" gives
            // "jatuh tempo" whichever way CheckDates goes; CheckDates false with any other diff
            // gives "melewati batas waktu".
            if (FuncUtil.CheckDates(listReport.getDateNow(), dateEws)) {
                if ("0".equals(diff)) {
                    labelEwp.setText("jatuh tempo");
                } else {
                    labelEwp.setText(diff + " hari lagi");
                }
            } else {
                if ("0".equals(diff)) {
                    labelEwp.setText("jatuh tempo");
                } else {
                    labelEwp.setText("melewati batas waktu");
                }
            }

        } else {
            // Reset explicitly because holders are recycled and an earlier bind may have set it
            // true.
            ewpcek = false;
            layoutEwp.setVisibility(View.GONE);
        }
        trace_no = listReport.getTraceNo();

        // Runs for every branch and is keyed on the status id.
        FuncUtil.loadBgStatus(context, bgReportStatus, listReport.getIdMasterStatus());
        // Only an owned report in process shows the marker; a recycled row does not keep it.
        view_can_process.setVisibility(View.GONE);
        // equals is called on sumber itself, so a null sumber throws NullPointerException.
        if (sumber.equals("location-based")) {

            // Private reports get the privacy badge and image overlay; both are set to GONE
            // otherwise, so a recycled row drops them.
            if (listReport.getIsPrivate()) {
                layoutPrivacyList.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
            } else {
                layoutPrivacyList.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
            }

            // Only the "image" and "video" formats change the thumbnail and its scale type.
            if (listReport.getMediaFormat().equals("image")) {
                report_img.setScaleType(ImageView.ScaleType.FIT_XY);
                FuncUtil.loadImageUrl(listReport.getMedia(), context, report_img);
            } else if (listReport.getMediaFormat().equals("video")) {
                report_img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                FuncUtil.loadImageDrawableVideo(context, report_img);
            }

            // In this branch the detail screen receives the report source id.
            id = listReport.getIdReportSource();
            // A title that is null, empty or a single space hides the title view; any other title
            // is shown as it is.
            if (listReport.getTitle() != null && !listReport.getTitle().isEmpty() && !listReport.getTitle().toString().equals("") && !listReport.getTitle().toString().equals(" ")) {
                report_title.setVisibility(View.VISIBLE);
                report_title.setText(listReport.getTitle());
            } else {
                report_title.setVisibility(View.GONE);
            }
            report_id.setText(listReport.getTraceNo());
            report_date.setText(listReport.getDate());
            report_status.setText(FuncUtil.setNameStatusById(listReport.getIdMasterStatus()));
            report_status.setAllCaps(false);
            report_category.setText(listReport.getCategory());

            // Status ids 2 to 6 each pick a text colour; status 3 also shows the can-process
            // marker, but only when the signed-in user owns the report.
            if (listReport.getIdMasterStatus() == 2) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.wait));
            } else if (listReport.getIdMasterStatus() == 3) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.process));
                // parseInt throws NumberFormatException if the stored user id is not an integer
                // string.
                if (Integer.parseInt(sessionHandler.getUserId()) == listReport.getIdUser()) {
                    view_can_process.setVisibility(View.VISIBLE);
                } else {
                    view_can_process.setVisibility(View.GONE);
                }
            } else if (listReport.getIdMasterStatus() == 4) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.dispatch));
            } else if (listReport.getIdMasterStatus() == 5) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.coordination));
            } else if (listReport.getIdMasterStatus() == 6) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.complete));
            }

            // The source name "JAKI" gets the complete colour and every other source gets the
            // dispatch colour; the text is the source name in both cases.
            if (listReport.getSourceName().equals("JAKI")) {
                report_source.setTextColor(ContextCompat.getColor(context, R.color.complete));
                report_source.setText(listReport.getSourceName());
            } else {
                report_source.setTextColor(ContextCompat.getColor(context, R.color.dispatch));
                report_source.setText(listReport.getSourceName());
            }
        } else if (sumber.equals("non-location-based")) {
            // When there is no media URL, a placeholder image is loaded instead.
            if (!TextUtils.isEmpty(listReport.getMedia())) {
                FuncUtil.loadImageUrl(listReport.getMedia(), context, report_img);
            } else {
                FuncUtil.loadNoImage(context, report_img);
            }
            // In this branch the report is identified by its numeric id converted to text.
            id = String.valueOf(listReport.getId());
            if (listReport.getTitle() != null && !listReport.getTitle().isEmpty() && !listReport.getTitle().toString().equals("") && !listReport.getTitle().toString().equals(" ")) {
                report_title.setVisibility(View.VISIBLE);
                report_title.setText(listReport.getTitle());
            } else {
                report_title.setVisibility(View.GONE);
            }
            report_id.setText(listReport.getTraceNo());
            report_date.setText(listReport.getDate());
            report_status.setText(FuncUtil.setNameStatusById(listReport.getIdMasterStatus()));
            // Unlike the location-based branch, this branch shows the category name and
            // upper-cases the source.
            report_category.setText(listReport.getCategoryName());
            report_source.setAllCaps(true);
            report_source.setText(listReport.getSourceName());

            // Same colour mapping as the location-based branch; ids outside 2 to 6 set no colour.
            if (listReport.getIdMasterStatus() == 2) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.wait));
            } else if (listReport.getIdMasterStatus() == 3) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.process));
                Log.d("report", sessionHandler.getUserId() + " " + listReport.getIdUser());
                if (Integer.parseInt(sessionHandler.getUserId()) == listReport.getIdUser()) {
                    view_can_process.setVisibility(View.VISIBLE);

                } else {
                    view_can_process.setVisibility(View.GONE);
                }
            } else if (listReport.getIdMasterStatus() == 4) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.dispatch));
            } else if (listReport.getIdMasterStatus() == 5) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.coordination));
            } else if (listReport.getIdMasterStatus() == 6) {
                report_status.setTextColor(ContextCompat.getColor(context, R.color.complete));
            }
        }

        // Each bind replaces the previous listener; the new one reads the fields at click time and
        // takes userbiro from this call's listReport.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailReportActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("trace_no", trace_no);
                intent.putExtra("sumber", sumber);
                intent.putExtra("state", state);
                intent.putExtra("ewpcek", ewpcek);
                intent.putExtra("userbiro", listReport.getUserBiro());
                context.startActivity(intent);
            }
        });

    }

}
