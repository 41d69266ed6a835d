/*
 * Feeds a RecyclerView with coordination history rows, each bound by ListHistoryCoordinationHolder
 * with the source label sumber, and can show a spinner row at the end. The spinner is a blank
 * HistoryCoordinationDataResponse appended to the same list while isLoadingAdded is true, so
 * getItemViewType turns the last position into the item_progress layout. Paging goes
 * addLoadingFooter, then removeLoadingFooter, then addAll with the next page.
 */
package com.synovia.crmmobile.presenter.listhistorycoordination.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;
import com.synovia.crmmobile.presenter.listhistorycoordination.view.holder.ListHistoryCoordinationHolder;

import java.util.ArrayList;
import java.util.List;

public class ListHistoryCoordinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * True only between addLoadingFooter and removeLoadingFooter or clear; while it is set, the
     * last list element is the footer placeholder.
     */
    private boolean isLoadingAdded = false;
    String sumber;
    List<HistoryCoordinationDataResponse> datas = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so every add, remove and clear here changes that same list.
     */
    public ListHistoryCoordinationAdapter(List<HistoryCoordinationDataResponse> datas, String sumber) {
        this.datas = datas;
        this.sumber = sumber;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // getItemViewType only yields ITEM or LOADING; any other type would return null.
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.list_history_coordination, parent, false);
        viewHolder = new ListHistoryCoordinationHolder(v1);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ListHistoryCoordinationHolder listHolder = (ListHistoryCoordinationHolder) holder;
                listHolder.bindData(datas.get(position), position, sumber);

                break;
            case LOADING:
                break;
        }
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With five elements and the footer added, positions 0 to 3 are ITEM and position 4 is
        // LOADING; without the flag every position is ITEM.
        return (position == datas.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void updateDataList(List<HistoryCoordinationDataResponse> datas) {
        // Appends and redraws everything at once, unlike addAll, which sends one insertion notice
        // per element.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDataList() {
        this.datas.clear();
        notifyDataSetChanged();
    }

    public void add(HistoryCoordinationDataResponse r) {
        datas.add(r);
        notifyItemInserted(datas.size() - 1);
    }

    public void addAll(List<HistoryCoordinationDataResponse> results) {
        for (HistoryCoordinationDataResponse result : results) {
            add(result);
        }
    }

    public void remove(HistoryCoordinationDataResponse r) {
        // indexOf matches by equals, so with duplicates only the first match is removed.
        int position = datas.indexOf(r);
        if (position > -1) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        isLoadingAdded = false;
        // Empties the list one element at a time, with a removal notice for each.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The placeholder goes through add, so it becomes the last element and is announced as an
        // insertion.
        add(new HistoryCoordinationDataResponse());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;

        Log.d("removeFooter", String.valueOf(datas.size()));

        // Removes whatever element is last, so this must follow addLoadingFooter with nothing
        // appended in between; on an empty list the lookup throws, the catch prints it and nothing
        // is removed.
        int position = datas.size() - 1;
        try {
            HistoryCoordinationDataResponse result = getItem(position);

            if (result != null) {
                datas.remove(position);
                notifyItemRemoved(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public HistoryCoordinationDataResponse getItem(int position) {
        return datas.get(datas.size() == 0 ? 0 : position);
    }


    /**
     * Holder for the footer row; onBindViewHolder does nothing with it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
