package com.synovia.crmmobile.grade.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;
import com.synovia.crmmobile.grade.views.holder.RankHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the rank list; datas is what is bound and counted, while datasFiltered keeps the list
 * every filter pass reads from.
 */
public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    int sizeFilter;
    List<SkpdRankDataResponse> datas = new ArrayList<>();
    List<SkpdRankDataResponse> datasFiltered = new ArrayList<>();
    String grade;
    String skpd;

    public RankAdapter(List<SkpdRankDataResponse> datas, String grade, String skpd) {
        // Both fields hold the same list here, so rows added to the list that filtering reads are
        // shown until a filter has run.
        this.datas = datas;
        this.datasFiltered = datas;
        this.grade = grade;
        this.skpd = skpd;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_rank, parent, false);
        return new RankHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RankHolder) holder).bindData(datas.get(position), position, skpd);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the count of the last non-empty filter and redraws the list; the adapter's own row
     * count still comes from datas.
     */
    public void setItemCountFilter(int sizeFilter) {
        this.sizeFilter = sizeFilter;
        Log.d("item count 3", sizeFilter + String.valueOf(getItemCountFilter()));
        notifyDataSetChanged();
    }

    public int getItemCountFilter() {
        return sizeFilter;
    }


    /**
     * Adds to the list every filter pass reads; until a filter has run, that is also the list
     * shown.
     */
    public void updateDataList(List<SkpdRankDataResponse> listDatas) {
        datasFiltered.addAll(listDatas);
        notifyDataSetChanged();
    }

    public void clearDataList(){
        datas.clear();
        datasFiltered.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {
                String grade = charSequence.toString();
                Log.d("filter", grade + skpd);

                FilterResults filterResults = new FilterResults();
                if (grade.isEmpty()) {
                    filterResults.values = datasFiltered;

                } else {
                    // "null" selects entries that have no rank yet
                    if (grade.equals("null")) {
                        // From here, grade == null takes the rows whose rank is null.
                        grade = null;
                    }
                    List<SkpdRankDataResponse> filteredList = new ArrayList<>();
                    for (SkpdRankDataResponse row : datasFiltered) {
                        if(grade == null) {
                            // Rows with an empty category never match, even when the rank is null.
                            if (!TextUtils.isEmpty(row.getSkpdCategory()) &&
                                    row.getRank() == null &&
                                    row.getSkpdCategory().toLowerCase().contains(skpd.toLowerCase())) {
                                filteredList.add(row);
                            }
                        }else {
                            // Both the category and the rank must be non-empty; each is matched as
                            // a case-insensitive substring, so "a" matches any rank containing it.
                            if (!TextUtils.isEmpty(row.getSkpdCategory()) &&
                                    !TextUtils.isEmpty(row.getRank()) &&
                                    row.getSkpdCategory().toLowerCase().contains(skpd.toLowerCase()) &&
                                    row.getRank().toLowerCase().contains(grade.toLowerCase())) {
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
                // The cast expects an ArrayList; the empty-query path returns datasFiltered, which
                // is whatever list the caller passed in.
                datas = (ArrayList<SkpdRankDataResponse>) filterResults.values;
                if (charSequence.length() > 0) {
                    setItemCountFilter(datas.size());
                }
                notifyDataSetChanged();
            }
        };
    }
}
