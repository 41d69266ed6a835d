/*
 * Fills one notification row and opens DetailReportActivity when the row is tapped. The
 * constructor's ButterKnife.bind call sets the view fields through the generated binding class, so
 * they are filled before bindData runs. bindData sets the title and message text. It shows the
 * indicator only when the entry has no read time. It also turns the numeric source code into a
 * text label, which the launch Intent carries along with the report id and read time.
 */
package com.synovia.crmmobile.presenter.listnotification.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.model.ListNotificationDataResponse;
import com.synovia.crmmobile.views.activity.DetailReportActivity;

public class NotificationHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView notificationTitle;
    TextView notificationMessage;
    View indicatorView;

    private Context context;

    public NotificationHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindData(final ListNotificationDataResponse listReport, int position) {
        // Stored so the click listener built below can start the activity.
        context = itemView.getContext();

        notificationTitle.setText(listReport.getTitle());
        notificationMessage.setText(listReport.getMessage());

        // A null read time keeps the indicator visible; GONE also removes it from the row's
        // layout.
        if(listReport.getReadAt() != null){
            indicatorView.setVisibility(View.GONE);
        }else {
            indicatorView.setVisibility(View.VISIBLE);
        }

        final String report_source;
        // Source 1 or 14 gives "location-based"; any other value, such as 3, gives
        // "non-location-based".
        if (listReport.getSource() == 1 || listReport.getSource() == 14) {
            report_source = "location-based";
        } else {
            report_source = "non-location-based";
        }

        // A new listener is set on each bind, so a recycled row opens the report of the entry it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailReportActivity.class);
                intent.putExtra("id", listReport.getIdReport());
                intent.putExtra("trace_no", listReport.getIdReport());
                intent.putExtra("sumber", report_source);
                intent.putExtra("isNotification", true);
                intent.putExtra("read_at", listReport.getReadAt());
                context.startActivity(intent);
            }
        });
    }
}
