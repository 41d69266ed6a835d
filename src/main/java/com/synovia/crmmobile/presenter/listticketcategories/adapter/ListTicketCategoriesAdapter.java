/*
 * Turns a list of TicketDataResponse items into RecyclerView rows inflated from list_ticket_cat.
 * Each row gets its item plus the report context (sumber, id_report, coordinates, updated_at,
 * trace_no) fixed when the adapter is built. updateDataList appends items to the held list and
 * clearDataList empties it, and both then redraw every row.
 */
package com.synovia.crmmobile.presenter.listticketcategories.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.TicketDataResponse;
import com.synovia.crmmobile.presenter.listticketcategories.view.holder.ListTicketCategoriesHolder;

import java.util.ArrayList;
import java.util.List;

public class ListTicketCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this initial ArrayList with the caller's own list object, so
     * updateDataList and clearDataList change that list.
     */
    List<TicketDataResponse> datas = new ArrayList<>();
    String sumber, id_report, updated_at, trace_no;
    double latitude, longitude;

    public ListTicketCategoriesAdapter(List<TicketDataResponse> datas, String sumber, String id_report, double latitude, double longitude, String updated_at, String trace_no) {
        this.datas = datas;
        this.sumber = sumber;
        this.id_report = id_report;
        this.latitude = latitude;
        this.longitude = longitude;
        this.updated_at = updated_at;
        this.trace_no = trace_no;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_ticket_cat, viewGroup, false);
        return new ListTicketCategoriesHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ListTicketCategoriesHolder, and
     * every row receives the same report context.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ((ListTicketCategoriesHolder) viewHolder).bindData(datas.get(position), position, sumber, id_report, latitude, longitude, updated_at, trace_no);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Appends rather than replaces, so passing the same three items twice shows six rows;
     * clearDataList is what empties the rows first.
     */
    public void updateDataList(List<TicketDataResponse> datas) {
        this.datas.addAll(datas);
        this.notifyDataSetChanged();
    }

    public void clearDataList() {
        this.datas.clear();
        this.notifyDataSetChanged();

    }
}
