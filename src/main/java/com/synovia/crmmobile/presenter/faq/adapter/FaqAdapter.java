/*
 * Shows FAQ rows in a RecyclerView and filters them by question text. The constructor points all
 * three list fields at the caller's list. datas is what is counted and bound, datasFiltered is
 * what a search scans and what updates append to, and datasTemp is what an empty search brings
 * back. A non-empty search points datas at a new list of matches, and updateDataList points it
 * back at the full list.
 */
package com.synovia.crmmobile.presenter.faq.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.FaqResponse;
import com.synovia.crmmobile.presenter.faq.view.holder.FaqHolder;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    List<FaqResponse> datas =  new ArrayList<>();
    List<FaqResponse> datasTemp =  new ArrayList<>();
    List<FaqResponse> datasFiltered =  new ArrayList<>();;

    /**
     * No copy is made, so appends and clears here change the caller's list too.
     */
    public FaqAdapter(List<FaqResponse> data){
        datas = data;
        datasTemp = data;
        datasFiltered = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_faq,parent,false);
        return new FaqHolder(view);
    }

    /**
     * The holder is passed to its own bindData along with the item at this position of the shown
     * list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        ((FaqHolder)holder).bindData((FaqHolder) holder, datas.get(position), position);
    }

    /**
     * Counts the shown list, so after a search only the matches are rows.
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }
    public void updateDataList(List<FaqResponse> data){
        // Appends into the full list that every search reads, and shows it.
        datasFiltered.addAll(data);
        datas = datasFiltered;

        datasTemp = datasFiltered;
        notifyDataSetChanged();
    }
    /**
     * Empties the shown list and the full list, so a reload does not keep rows of the last one.
     */
    public void clearDataList(){
        // datas and datasFiltered are the same list unless a search has run; after one, both the
        // matches and the full list are emptied.
        datas.clear();
        datasFiltered.clear();
        notifyDataSetChanged();
    }

    //search
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();

                Log.d("filter",charString);
                FilterResults filterResults = new FilterResults();
                // An empty query shows the full list again without scanning.
                if (charString.isEmpty()) {
                    filterResults.values = datasTemp;
                } else {
                    List<FaqResponse> filteredList = new ArrayList<>();
                    for (FaqResponse data : datasFiltered) {
                        // Both sides are lowercased, so the query "login" keeps a question such as
                        // "How do I Login?".
                        if (data.getQuestion().toLowerCase().contains(charString.toLowerCase())) {
                                filteredList.add(data);
                        }
                    }

                    // This runs on the filter's worker thread; publishResults swaps the shown list
                    // on the main thread.
                    filterResults.values = filteredList;
                }

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the shown list changes; datasFiltered and datasTemp keep the full set for
                // the next search.
                datas = (ArrayList<FaqResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
