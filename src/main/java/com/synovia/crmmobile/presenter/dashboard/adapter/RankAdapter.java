/*
 * Shows SKPD rank rows in a RecyclerView and narrows them with a text filter. Two list references
 * are kept: datasFiltered holds every row added, and datas is the list rows are drawn from.
 * Filtering runs over datasFiltered and publishes its result into datas. Each row is drawn by a
 * RankHolder inflated from list_rank and is given its position and the skpd string.
 */
package com.synovia.crmmobile.presenter.dashboard.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.rank.SkpdRankDataResponse;
import com.synovia.crmmobile.presenter.dashboard.view.holder.RankHolder;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<SkpdRankDataResponse> datas = new ArrayList<>();
    List<SkpdRankDataResponse> datasFiltered = new ArrayList<>();

    String grade;
    String skpd;
    /**
     * Size of the last non-empty filter result. Only setItemCountFilter sets it, and
     * publishResults calls that when the filter text is not empty.
     */
    int sizeFilter;

    public RankAdapter(List<SkpdRankDataResponse> data, String grade, String skpd) {
        this.datas = data;
        // Both fields start as the same list object, so the full list that updateDataList and
        // clearDataList change is the one shown until a filter replaces datas.
        this.datasFiltered = data;
        this.grade = grade;
        this.skpd = skpd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_rank, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankHolder viewHolder = (RankHolder) holder;
        viewHolder.bindData(datas.get(position), position, skpd);
    }

    @Override
    public int getItemCount() {
        // Counts datas, the shown list, so after a filter the row count is the match count.
        return datas == null ? 0 : datas.size();
    }

    public void setItemCountFilter(int items) {
        sizeFilter = items;
        Log.d("item count 3", String.valueOf(sizeFilter)+ String.valueOf(getItemCountFilter()));
        notifyDataSetChanged();
    }

    public int getItemCountFilter() {
        return sizeFilter;
    }


    public void updateDataList(List<SkpdRankDataResponse> items){
        // Adds to the end of the full list without removing earlier rows; call clearDataList
        // first to replace them.
        datasFiltered.addAll(items);
        notifyDataSetChanged();
    }

    public void clearDataList(){
        // Clears both references. While they point to one list this is a single clear, but after a
        // filter it also empties the last result, so no rows stay shown.
        datas.clear();
        datasFiltered.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.d("filter", charString+skpd);
                FilterResults filterResults = new FilterResults();
                // Empty text hands back the full list itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = datasFiltered;
                } else {
                    // The text "null" selects entries without a rank
                    if (charString.equals("null")) {
                        charString = null;
                    }
                    String finalCharString = charString;
                    List<SkpdRankDataResponse> filteredList = new ArrayList<>();
                    // Each row needs a non-empty category containing skpd, ignoring case, so skpd
                    // must be non-null here. Example: with skpd "dinas" and text "a", a row with
                    // category "Dinas Pendidikan" and rank "A" matches, while one with rank "B"
                    // does not.
                    for (SkpdRankDataResponse row : datasFiltered) {
                        if (finalCharString == null) {
                            // The "null" case keeps rows whose rank is null. A rank that is empty
                            // but not null matches neither branch.
                            if (!TextUtils.isEmpty(row.getSkpdCategory()) &&
                                    row.getRank() == null &&
                                    row.getSkpdCategory().toLowerCase().contains(skpd.toLowerCase())) {
                                filteredList.add(row);
                            }
                        } else {
                            if (!TextUtils.isEmpty(row.getSkpdCategory()) &&
                                    !TextUtils.isEmpty(row.getRank()) &&
                                    row.getSkpdCategory().toLowerCase().contains(skpd.toLowerCase()) &&
                                    row.getRank().toLowerCase().contains(finalCharString.toLowerCase())) {
                                    filteredList.add(row);
                            }
                        }
                    }
                    // This runs on the filter's worker thread, so the shown list is swapped and
                    // redrawn in publishResults, on the main thread.
                    filterResults.values = filteredList;


                }
                return filterResults;
            }
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the filter's result. datasFiltered is left as it
                // was, so later filters always start from every row.
                datas = (ArrayList<SkpdRankDataResponse>) filterResults.values;
                // Empty text leaves sizeFilter at its previous value.
                if (charSequence.length() > 0) {
                    setItemCountFilter(datas.size());
                }
                notifyDataSetChanged();
            }
        };

    }
}
