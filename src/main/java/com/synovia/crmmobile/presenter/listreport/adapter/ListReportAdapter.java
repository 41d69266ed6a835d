/*
 * Shows report rows in a RecyclerView, with an optional progress footer for paging. The adapter
 * keeps the caller's list itself, so appends, removals and clears change that same list. The
 * footer is a blank ListReportDataResponse appended to the data. While isLoadingAdded is set,
 * getItemViewType reports the last position as LOADING, so onCreateViewHolder inflates
 * item_progress for it and onBindViewHolder skips binding. Every other position gets a
 * ListReportHolder bound with the row, sumber, state and position.
 */
package com.synovia.crmmobile.presenter.listreport.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportDataResponse;
import com.synovia.crmmobile.presenter.listreport.view.holder.ListReportHolder;
import com.synovia.crmmobile.utils.ItemAnimation;

import java.util.ArrayList;
import java.util.List;

public class ListReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ListReportDataResponse> datas = new ArrayList<>();
    private int lastPosition = -1;

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private boolean on_attach = true;
    private boolean isLoadingAdded = false;

    String sumber, state;

    public ListReportAdapter(List<ListReportDataResponse> datas, String sumber, String state){
        this.datas = datas;
        this.sumber = sumber;
        this.state = state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType){
            case ITEM:
                viewHolder = getViewHolder(parent,inflater);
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
        View v1 = inflater.inflate(R.layout.list_monitoring_report, parent, false);
        viewHolder = new ListReportHolder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){
            case ITEM:
                ListReportHolder mHolder = (ListReportHolder) holder;
                // The footer placeholder never reaches this branch while isLoadingAdded is true,
                // since its position maps to LOADING.
                mHolder.bindData(datas.get(position), sumber, state, position);
                break;

            case LOADING:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Worked case: 4 rows plus the footer give size 5, so position 4 is LOADING and positions
        // 0 to 3 are ITEM; without the flag every position is ITEM.
        return (position == datas.size()-1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /**
     * Appends and redraws the whole list with notifyDataSetChanged, unlike addAll, which sends one
     * insertion notice per item.
     */
    public void updateDataList(List<ListReportDataResponse> data) {
        datas.addAll(data);

        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();

        notifyDataSetChanged();
    }

    /*
   Item adding recycler view list
    */
    public void add (ListReportDataResponse r){
        datas.add(r);
        // The new row is always last, so its index is size minus one.
        notifyItemInserted(datas.size()-1);
    }

    public void addAll (List<ListReportDataResponse> data){
        for (ListReportDataResponse r : data){
            add(r);
        }
    }

    public void remove(ListReportDataResponse r){
        // indexOf matches by equals, so with duplicates only the first equal item is removed, and
        // an item not in the list is ignored.
        int position = datas.indexOf(r);
        if(position > -1){
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Resetting the flag first means no position maps to LOADING while rows are removed one by
        // one from the front, each with its own removal notice.
        isLoadingAdded = false;
        while (getItemCount() > 0){
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        // The placeholder counts in getItemCount, so a caller counting real rows must subtract one
        // while the footer is present.
        isLoadingAdded = true;
        on_attach = false;
        add(new ListReportDataResponse());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        on_attach = true;
        Log.d("removeFooter", String.valueOf(datas.size()));
        // Assumes the footer is the last element; whatever is last is removed if it is non-null.
        int position = datas.size() - 1;
        ListReportDataResponse item = getItem(position);
        if(item != null){
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ListReportDataResponse getItem(int position){
        return datas.get(datas.size() == 0 ? 0 : position);
    }

    @Override
    public void onAttachedToRecyclerView (RecyclerView recyclerView){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setAnimation(View view, int position){
        //if is upward direction
        if (position > lastPosition){
            ItemAnimation.animate(view, on_attach ? position : -1, 2);
            lastPosition = position;
        }
    }

    /**
     * Plain holder for the item_progress footer; nothing is bound to it.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
