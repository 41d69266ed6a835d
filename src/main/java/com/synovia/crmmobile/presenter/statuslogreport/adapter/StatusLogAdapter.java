/*
 * Shows status-log entries as a RecyclerView timeline. Each row inflates list_statuslog and is
 * filled by StatusLogHolder, and sumber is passed through so the holder knows which response
 * fields to read. The constructor's list is kept and changed in place: updateDataList appends to
 * it and clearDataList empties it, and both redraw every row.
 */
package com.synovia.crmmobile.presenter.statuslogreport.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;
import com.synovia.crmmobile.presenter.statuslogreport.view.holder.StatusLogHolder;

import java.util.ArrayList;
import java.util.List;

public class StatusLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<ListReportStatusLogDataResponse> datas = new ArrayList<>();
    String sumber;

    /**
     * Keeps a reference to the caller's list rather than a copy, so appends and clears here also
     * change the caller's list. A null list makes getItemCount throw.
     */
    public StatusLogAdapter(List<ListReportStatusLogDataResponse> datas, String sumber) {
        this.datas = datas;
        this.sumber = sumber;
    }

    /**
     * The timeline library derives the type from the position and the item count, so first, last
     * and middle rows get different types. RecyclerView recycles each type in its own pool.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_statuslog,parent,false);
        return new StatusLogHolder(v,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatusLogHolder vholder = (StatusLogHolder) holder;
        vholder.bindData(vholder, datas.get(position), position,sumber);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }



    /**
     * Appends rather than replaces. To show a fresh result, call clearDataList first.
     */
    public void updateDataList(List<ListReportStatusLogDataResponse> data){
        datas.addAll(data);

        notifyDataSetChanged();
    }


    public void clearDataList(){

        datas.clear();
        notifyDataSetChanged();
    }


}
