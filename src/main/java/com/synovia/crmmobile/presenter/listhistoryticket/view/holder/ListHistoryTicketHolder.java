/*
 * Holds one history-ticket row and fills it from a HistoryTicketDataResponse. bindData writes the
 * ticket header, timestamp, issue, status and handling date, colors the status and shows or hides
 * the response view by status, toggles the privacy overlay for the location-based source, and sets
 * a click that opens DetailTicketHistoryActivity with the ticket's identifiers.
 */
package com.synovia.crmmobile.presenter.listhistoryticket.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.HistoryTicketDataResponse;
import com.synovia.crmmobile.views.activity.DetailTicketHistoryActivity;

public class ListHistoryTicketHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.idreport)
    TextView idreport;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.ticket_name)
    TextView ticket_name;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.response_date)
    TextView response_date;
    @BindView(R.id.response)
    View response;
    @BindView(R.id.layout_privacy_list)
    View layoutPrivacyList;
    @BindView(R.id.overlay_image)
    View overlayImage;


    public ListHistoryTicketHolder(@NonNull View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; they stay null until this runs, so it must
        // come before any bindData.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final HistoryTicketDataResponse listData, final String sumber, final int position) {
        Context context = itemView.getContext();

        // The header reads '#' + ticket + ' - ' + trace number, so ticket 12 with trace number 7
        // shows '#12 - 7'.
        idreport.setText("#" + listData.getTicket().toString() + " - " + listData.getTraceNo());
        date.setText(listData.getTimestamp());
        ticket_name.setText(listData.getIssue());
        status.setText(listData.getStatus());
        // These three status strings are matched exactly; any other status leaves the text color
        // and the response view as they already were.
        if (listData.getStatus().equals("Disetujui")){
            status.setTextColor(ContextCompat.getColor(context, R.color.complete));
            response.setVisibility(View.VISIBLE);
        }else if (listData.getStatus().equals("Pengecekan")){
            status.setTextColor(ContextCompat.getColor(context, R.color.grey_600 ));
            response.setVisibility(View.GONE);
        }else if (listData.getStatus().equals("Ditolak")){
            status.setTextColor(ContextCompat.getColor(context, R.color.wait ));
            response.setVisibility(View.VISIBLE);
        }
        response_date.setText(listData.getHandledAt());


        //Changes Based on Location
        if (sumber.equals("location-based")) {
            // Outside the location-based source the privacy views are not touched here.
            if(listData.getIsPrivate()) {
                layoutPrivacyList.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
            }else{
                layoutPrivacyList.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
            }
        }

        // Rebinding a recycled holder replaces the listener, so each click uses the listData and
        // sumber of the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DetailTicketHistoryActivity.class);
                intent.putExtra("id", listData.getId().toString());
                intent.putExtra("sumber", sumber);
                // The detail screen receives the id as a string, the sumber the row was bound
                // with, and the ticket value under ticket_id.
                intent.putExtra("ticket_id", listData.getTicket());
                context.startActivity(intent);
            }
        });
    }
}
