/*
 * Fills one list row from a ListPetugasDataResponse and turns a tap on the row into a selection
 * result. The constructor has ButterKnife assign the six TextView fields through
 * ListPetugasHolder_ViewBinding. After that, bindData writes the texts, sets distance visibility
 * by source mode, and installs a listener that returns the row's id, name and skpd id and finishes
 * the Activity.
 */
package com.synovia.crmmobile.presenter.listpetugas.view.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.model.ListPetugasDataResponse;

public class ListPetugasHolder extends RecyclerView.ViewHolder {

    TextView username;
    TextView nama_petugas;
    TextView distance;
    TextView last_login;
    TextView summary_process;
    TextView summary_complete;

    public ListPetugasHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(ListPetugasDataResponse listData, int pos, String sumber, Boolean hideDijarak){
        Context context = itemView.getContext();

        username.setText(listData.getUsername());
        nama_petugas.setText(listData.getFullName());
        // Only these two exact strings change the distance view; any other sumber leaves its
        // visibility as an earlier bind of this recycled row set it.
        if (sumber.equals("location-based")) {
            if (hideDijarak){
                distance.setVisibility(View.INVISIBLE);
            } else {
                distance.setVisibility(View.VISIBLE);
                distance.setText(listData.getDistanceInKm().toString());
            }
        } else if (sumber.equals("non-location-based")) {
            distance.setVisibility(View.INVISIBLE);
        }
        last_login.setText("Aktivitas terakhir : "+listData.getLastSeen());
        summary_complete.setText("Selesai "+listData.getTotalCompleteToday().toString());
        summary_process.setText("Dikerjakan "+listData.getTotalInProgress().toString());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras go back with result code 1 to the Activity that started this one; the
                // row's Context must be that Activity for the casts below to work.
                Intent intent = new Intent();
                intent.putExtra("petugas_id", listData.getId());
                intent.putExtra("petugas_name", listData.getFullName());
                intent.putExtra("skpd_id", listData.getIdSkpd());
                ((Activity) context).setResult(1, intent);
                ((Activity) context).finish();
            }
        });
    }

}
