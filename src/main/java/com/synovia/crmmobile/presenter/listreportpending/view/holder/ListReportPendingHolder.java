/*
 * Fills one pending report row from a response object and opens the report detail screen when the
 * row is tapped. The constructor binds the child views through ButterKnife, and bindData is then
 * called for each position the row is reused for. Every text field is rewritten on each bind,
 * while the privacy views change only for one source value.
 */
package com.synovia.crmmobile.presenter.listreportpending.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportPendingDataResponse;
import com.synovia.crmmobile.views.activity.DetailReportActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ListReportPendingHolder extends RecyclerView.ViewHolder {

  /**
   * Set by ButterKnife.bind in the constructor through the generated binding class.
   */
  @BindView(R.id.ticket) TextView ticket;
  @BindView(R.id.ticket_name) TextView ticket_name;
  @BindView(R.id.content) TextView content;
  @BindView(R.id.timestamp) TextView timestamp;
  @BindView(R.id.status) TextView status;
  @BindView(R.id.estimated_at) TextView estimated_at;
  @BindView(R.id.estimated_days) TextView estimated_days;
  @BindView(R.id.estimated_start) TextView estimated_start;
  @BindView(R.id.estimated_finish) TextView estimated_finish;
  @BindView(R.id.datenow) TextView datenow;
  @BindView(R.id.label_sisa_waktu) TextView label_sisa_waktu;
  @BindView(R.id.layout_privacy_list) View layoutPrivacyList;
  @BindView(R.id.overlay_image) View overlayImage;

  public ListReportPendingHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bindData(
      ListReportPendingDataResponse listData,
      String sumber,
      int position
  ) {

    final Context context = itemView.getContext();

    // Joins ticket and trace number with a spaced dash.
    ticket.setText(listData.getTicket() + " - " + listData.getTraceNo());
    ticket_name.setText(listData.getIssue());
    content.setText(listData.getContent());
    timestamp.setText(listData.getTimestamp());
    status.setText(listData.getStatus());

    String newDate = listData.getEstimatedFinish();
    // Turns a yyyy-MM-dd value into day, full month name and year; the month name follows the
    // device's default locale.
    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
    Date parsedDate = null;
    // If parsing fails, estimated_at shows the text as it came, not a recycled row's date.
    try {
      parsedDate = spf.parse(newDate);
      spf = new SimpleDateFormat("dd MMMM yyyy");
      newDate = spf.format(parsedDate);
      estimated_at.setText(newDate);
    } catch (ParseException e) {
      e.printStackTrace();
      estimated_at.setText(newDate);
    }

    // For any other source the privacy views keep the visibility they already had.
    if (sumber.equals("location-based")) {
      if (listData.getIsPrivate()) {
        layoutPrivacyList.setVisibility(View.VISIBLE);
        overlayImage.setVisibility(View.VISIBLE);
      } else {
        layoutPrivacyList.setVisibility(View.GONE);
        overlayImage.setVisibility(View.GONE);
      }
    }

    // The day count goes to two views, each followed by the same " hari lagi" suffix.
    estimated_days.setText(listData.getEstimatedDays() + " hari lagi");
    estimated_start.setText(listData.getEstimatedStart());
    estimated_finish.setText(listData.getEstimatedFinish());
    label_sisa_waktu.setText(listData.getEstimatedDays() + " hari lagi");
    datenow.setText(listData.getDatenow());

    // Replaced on every bind so a reused row opens the report it now shows, not the one it showed
    // before.
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(context, DetailReportActivity.class);
        intent.putExtra("id", listData.getIdReport().toString());
        intent.putExtra("trace_no", listData.getTraceNo());
        intent.putExtra("sumber", sumber);
        // The state and ewp extras are the same for every row this holder shows.
        intent.putExtra("state", "complete");
        intent.putExtra("ewp", true);

        // Passes the raw estimated value, not the reformatted text shown in estimated_at.
        intent.putExtra("estimated_at", listData.getEstimatedAt());
        intent.putExtra("estimated_days", String.valueOf(listData.getEstimatedDays()));
        intent.putExtra("estimated_start", listData.getEstimatedStart());
        intent.putExtra("estimated_finish", listData.getEstimatedFinish());
        intent.putExtra("date_now", listData.getDatenow());
        intent.putExtra("keterangan", listData.getContent());
        context.startActivity(intent);
      }
    });
  }
}
