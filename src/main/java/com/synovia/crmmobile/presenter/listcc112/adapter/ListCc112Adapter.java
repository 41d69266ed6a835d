/*
 * Backs a RecyclerView of call-center report rows with one list that can also hold a trailing
 * placeholder used as a loading footer. The isLoadingAdded flag turns the last position into the
 * LOADING type, so addLoadingFooter and removeLoadingFooter have to be paired around each page
 * fetch. Rows are filled by ListCc112Holder. setAnimation animates a position only the first time
 * it is reached in increasing order, and the on_attach flag decides which start value it passes.
 */
package com.synovia.crmmobile.presenter.listcc112.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListCallcenterDataResponse;
import com.synovia.crmmobile.presenter.listcc112.view.holder.ListCc112Holder;
import com.synovia.crmmobile.utils.ItemAnimation;

import java.util.ArrayList;
import java.util.List;

public class ListCc112Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * The constructor stores the caller's list itself, so the adapter reads and mutates that same
     * list object.
     */
    List<ListCallcenterDataResponse> datas = new ArrayList<>();
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private int lastPosition = -1;
    /**
     * True until any scroll state change or addLoadingFooter; while true, setAnimation passes the
     * row position as the start value instead of -1.
     */
    private boolean on_attach = true;
    /**
     * When set, the last entry in datas is the placeholder and is shown as the progress row.
     */
    private boolean isLoadingAdded = false;

    public ListCc112Adapter(List<ListCallcenterDataResponse> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any viewType other than ITEM or LOADING, but getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, layoutInflater);
                break;
            case LOADING:
                View v2 = layoutInflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.list_cc112, parent, false);
        viewHolder = new ListCc112Holder(v1);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A LOADING row needs no binding; it shows the item_progress layout as inflated.
        switch (getItemViewType(position)) {
            case ITEM:
                ListCc112Holder listCc112Holder = (ListCc112Holder) holder;
                listCc112Holder.bindData(datas.get(position), position);
                setAnimation(holder.itemView, position);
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
        // Example: with 11 entries and the footer flag set, position 10 is LOADING and 0 to 9 are
        // ITEM. With the flag clear, every position binds as a row.
        return (position == datas.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    /*
     *   Helper
     * */
    public void add(ListCallcenterDataResponse r) {
        datas.add(r);
        // Each call notifies one insertion, so addAll fires one insert event per element.
        notifyItemInserted(datas.size() - 1);
    }

    public void addAll(List<ListCallcenterDataResponse> listCallcenterDataResponses) {
        for (ListCallcenterDataResponse result : listCallcenterDataResponses) {
            add(result);
        }
    }

    public void remove(ListCallcenterDataResponse r) {
        // indexOf matches with equals and finds the first match; an absent item leaves the list
        // untouched.
        int position = datas.indexOf(r);
        if (position > -1) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }
    public void clear() {
        // Resetting the flag first makes clear() remove rows one at a time from index 0, with each
        // removal notified separately.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }
    public boolean isEmpty() {
        return getItemCount() == 0;
    }
    public void addLoadingFooter() {
        // The flag is set before add, so the new last position is already typed LOADING when the
        // RecyclerView binds it.
        isLoadingAdded = true;
        on_attach = false;
        // An empty response object fills the footer slot.
        add(new ListCallcenterDataResponse());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        on_attach = true;
        Log.d("removeFooter", String.valueOf(datas.size()));
        // The list must not be empty here, since a position of -1 makes getItem throw.
        int position = datas.size() - 1;
        ListCallcenterDataResponse result = getItem(position);
        if (result != null) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }
    public ListCallcenterDataResponse getItem(int position) {
        return datas.get(position);
    }
    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Any scroll state change clears on_attach, so rows bound after the user scrolls get a
        // start value of -1.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                on_attach = false;
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }
    private void setAnimation(View view, int position) {
        // Example: binding positions 0, 1 and 2 animates each one and leaves lastPosition at 2;
        // scrolling back to 1 skips the animation because 1 is not greater than 2.
        if (position > lastPosition) {
            int start;
            if (on_attach) {
                start = position;
            } else {
                start = -1;
            }
            ItemAnimation.animate(view, start, 1);
            lastPosition = position;
        }
    }

    public void updateDataList(List<ListCallcenterDataResponse> responses) {
        // Appends and refreshes every row; isLoadingAdded is not touched.
        datas.addAll(responses);
        notifyDataSetChanged();
    }

    public void clearDataList() {
        // Unlike clear(), this leaves isLoadingAdded as it was and sends a single full refresh.
        datas.clear();
        notifyDataSetChanged();
    }

}
