/*
 * Feeds a RecyclerView with history tickets held in one list, whose last entry can be a
 * loading-footer placeholder. The isLoadingAdded flag and the list change together:
 * addLoadingFooter sets the flag and appends an empty HistoryTicketDataResponse, getItemViewType
 * then reports the last position as LOADING, and removeLoadingFooter clears the flag and drops
 * that last entry. ITEM rows get a ListHistoryTicketHolder bound with the ticket and the sumber
 * string, while footer rows get a bare LoadingVH built from item_progress.
 */
package com.synovia.crmmobile.presenter.listhistoryticket.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.HistoryTicketDataResponse;
import com.synovia.crmmobile.presenter.listhistoryticket.view.holder.ListHistoryTicketHolder;

import java.util.ArrayList;
import java.util.List;

public class ListHistoryTicketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;

    /**
     * The constructor replaces this with its argument, so the adapter works on the caller's own
     * list and every add, remove or clear here changes that list too.
     */
    List<HistoryTicketDataResponse> datas = new ArrayList<>();

    /**
     * True while the last entry of datas is the footer placeholder rather than a real ticket.
     */
    private boolean isLoadingAdded = false;
    /**
     * Passed unchanged to each holder's bindData, which uses it to choose row behavior and
     * forwards it to the detail screen.
     */
    String sumber;

    public ListHistoryTicketAdapter(List<HistoryTicketDataResponse> datas, String sumber) {
        this.datas = datas;
        this.sumber = sumber;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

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
        View view = inflater.inflate(R.layout.list_history_ticket, parent, false);
        viewHolder = new ListHistoryTicketHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM:
                ListHistoryTicketHolder itemHolder = (ListHistoryTicketHolder) holder;
                HistoryTicketDataResponse listData = datas.get(position);

                itemHolder.bindData(listData, sumber, position);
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
        // With five tickets plus a footer, size is 6, so position 5 is LOADING and positions 0 to
        // 4 are ITEM; with the flag false every position is ITEM.
        return (position == datas.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void updateDataList(List<HistoryTicketDataResponse> list){
        datas.addAll(list);
        // A full-change notification rather than a range insert, so every visible row rebinds.
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void add(HistoryTicketDataResponse item) {
        datas.add(item);
        notifyItemInserted(datas.size() - 1);
    }

    public void addAll(List<HistoryTicketDataResponse> dataList) {
        for (HistoryTicketDataResponse item : dataList) {
            add(item);
        }
    }

    public void remove(HistoryTicketDataResponse item) {
        // indexOf relies on equals and finds only the first match; an item not in the list leaves
        // it untouched.
        int position = datas.indexOf(item);
        if (position > -1) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Cleared first so that, while rows are removed one at a time from the front, no remaining
        // last position is reported as LOADING.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new HistoryTicketDataResponse());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        Log.d("removeFooter", String.valueOf(datas.size()));
        int position = datas.size() - 1;
        HistoryTicketDataResponse item = getItem(position);

        if (item != null) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public HistoryTicketDataResponse getItem(int position) {
        return datas.get(position);
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
