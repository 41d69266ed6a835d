package com.synovia.crmmobile.presenter.detailcc112;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;

import java.util.List;

/**
 * Lists the names of the SKPDs involved in one call-centre report, one row each.
 */
public class InvolvedSkpdAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Points at the name view of the row being bound; rebound on every onBindViewHolder, so it is
     * only valid inside that call.
     */
    TextView name;

    List<String> datas;

    /**
     * The list is kept, not copied; later changes show only after the adapter is notified.
     */
    public InvolvedSkpdAdpter(List<String> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_involved_skpd, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; the holder
        // keeps no view references of its own.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds this adapter's field to the row's own view before writing it, so each row shows
        // its own name.
        ButterKnife.bind(this, holder.itemView);
        name.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        // One row per entry; duplicate names give duplicate rows.
        return datas.size();
    }
}
