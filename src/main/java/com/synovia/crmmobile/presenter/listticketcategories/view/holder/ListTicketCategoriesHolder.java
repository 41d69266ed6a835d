/*
 * Binds one ticket-category row: it shows the item's issue and, on tap, opens FormTicketActivity
 * with an Intent carrying the item's id, issue and code plus the report context handed in by the
 * adapter. The ButterKnife binding in the constructor fills the name field, which bindData needs
 * before it runs.
 */
package com.synovia.crmmobile.presenter.listticketcategories.view.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.TicketDataResponse;
import com.synovia.crmmobile.views.activity.tiket.FormTicketActivity;

public class ListTicketCategoriesHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.name)
    TextView name;


    public ListTicketCategoriesHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(TicketDataResponse listData, int position, String sumber, String id_report, double latitude, double longitude, String updated_at, String trace_no) {
        final Context context = itemView.getContext();
        // The label uses the issue's toString(), while the click extra below passes getIssue()
        // itself.
        name.setText(listData.getIssue().toString());

        // Each rebind of a recycled holder installs a new listener in place of the old one, so a
        // tap launches with the item bound last, not one shown earlier.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, FormTicketActivity.class);
                // Extra keys are plain strings, so a receiver must read them back with exactly
                // these spellings.
                i.putExtra("id_report", id_report);
                i.putExtra("id_ticket", listData.getId());
                i.putExtra("nama_tiket", listData.getIssue());
                i.putExtra("code", listData.getCode());
                i.putExtra("sumber", sumber);
                i.putExtra("latitude", latitude);
                i.putExtra("longitude", longitude);
                i.putExtra("updated_at", updated_at);
                i.putExtra("trace_no", trace_no);
                context.startActivity(i);
            }
        });

    }
}
