/*
 * Holds one call-center report row and fills it from a ListCallcenterDataResponse. It sets the
 * text fields, has FuncUtil style the status area from the status value, and picks the header
 * color from the category. A click on the row opens DetailReport112Activity with the ticket passed
 * as the "id" extra. ButterKnife.bind in the constructor assigns the view fields through
 * ListCc112Holder_ViewBinding, so they are set before bindData runs.
 */
package com.synovia.crmmobile.presenter.listcc112.view.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListCallcenterDataResponse;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.views.activity.DetailReport112Activity;

public class ListCc112Holder extends RecyclerView.ViewHolder {
    TextView date;
    TextView idTicket;
    TextView subCategory;
    TextView status;
    TextView location;
    CardView layout_header;
    LinearLayout bgReportStatus;


    public ListCc112Holder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }


    public void bindData(ListCallcenterDataResponse listData, int position) {
        // The item view's context supplies both the colors and the context used to start the
        // detail screen.
        Context context = itemView.getContext();
        date.setText(listData.getDate());
        idTicket.setText(listData.getTicket());
        subCategory.setText(listData.getSubcategory());
        status.setText(listData.getStatus());
        // Example: status "Open" with substatus "Pending" shows "Open - Pending"; a null or empty
        // substatus keeps the plain status text.
        if (!TextUtils.isEmpty(listData.getSubstatus())) {
            status.setText(listData.getStatus() + " - " + listData.getSubstatus());
        }
        location.setText(listData.getLocation());
        FuncUtil.loadStatus112Image(context, bgReportStatus, listData.getStatus(), status, null);
        // The category is lower-cased before the comparison, so "Emergency" also gets the wait
        // color; any other category gets the process color.
        if (listData.getCategory().toLowerCase().equals("emergency")) {
            layout_header.setCardBackgroundColor(ContextCompat.getColor(context, R.color.wait));
        } else {
            layout_header.setCardBackgroundColor(ContextCompat.getColor(context, R.color.process));
        }
        // Each bind sets a new listener in place of the old one, so a recycled view opens the
        // ticket of the row it currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, DetailReport112Activity.class);
                intent.putExtra("id", listData.getTicket());
                context.startActivity(intent);
            }
        });
    }


}
