/*
 * Shows a searchable list of officers in a RecyclerView. datas holds the rows shown, datasTemp
 * what an empty search brings back, and datasFiltered the full list that searches run over. The
 * constructor points all three at the caller's list, and updateDataList keeps them on that one
 * list as it grows. The Filter from getFilter builds a new list of rows whose username or full
 * name contains the typed text, ignoring case, and publishResults makes that the shown list. Each
 * row is bound by ListPetugasHolder with the sumber string and hierarchy flag given to the
 * constructor.
 */
package com.synovia.crmmobile.presenter.listpetugas.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListPetugasDataResponse;
import com.synovia.crmmobile.presenter.listpetugas.view.holder.ListPetugasHolder;

import java.util.ArrayList;
import java.util.List;

public class ListPetugasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    List<ListPetugasDataResponse> datas = new ArrayList<>();
    List<ListPetugasDataResponse> datasTemp = new ArrayList<>();
    List<ListPetugasDataResponse> datasFiltered = new ArrayList<>();;
    /**
     * Passed unchanged to every row's bindData.
     */
    String sumber;
    /**
     * Holds the constructor's is_branch_hierichy flag for every row.
     */
    Boolean isAllWorker;

    public ListPetugasAdapter(List<ListPetugasDataResponse> data, String sumber, Boolean is_branch_hierichy) {
        // No copies are made, so the three fields and the caller share one list until a search
        // result replaces datas.
        datas = data;
        datasTemp = data;
        datasFiltered = data;
        this.sumber = sumber;
        isAllWorker = is_branch_hierichy;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // There is only one view type, so every row uses the list_petugas layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_petugas, parent, false);

        viewHolder = new ListPetugasHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ListPetugasHolder listPetugasHolder = (ListPetugasHolder) holder;
        // position indexes datas, which during a search is the result list, so rows are the
        // matches in order.
        listPetugasHolder.bindData(datas.get(position), position, sumber, isAllWorker);
    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, which during a search is the number of matches rather than all
        // officers.
        return datas.size();
    }

    public void updateDataList(List<ListPetugasDataResponse> l) {
        // New rows go into the full list that the filter searches, which is then shown, and
        // datasTemp is pointed at it, so clearing the filter shows them all.
        datasFiltered.addAll(l);
        datas = datasFiltered;
        datasTemp = datasFiltered;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        // During a search datas is a separate result list, so both lists are cleared; otherwise
        // they are the same list and the second clear finds it already empty.
        datas.clear();
        datasFiltered.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String filterPattern = constraint.toString();
                Log.d("filter", filterPattern);

                FilterResults filterResults = new FilterResults();
                // An empty search text restores datasTemp, which after updateDataList is the full
                // list.
                if (filterPattern.isEmpty()) {
                    filterResults.values = datasTemp;
                } else {
                    List<ListPetugasDataResponse> filteredList = new ArrayList<>();
                    // Filtering always runs over datasFiltered, the full list that updateDataList
                    // adds to.
                    for (ListPetugasDataResponse row : datasFiltered) {

                        // Both sides are lower-cased, so "ab" matches a username "xAB1" as well as
                        // a full name containing "ab".
                        if (row.getUsername().toLowerCase().contains(filterPattern.toLowerCase()) || row.getFullName().toLowerCase().contains(filterPattern.toLowerCase())) {
                            filteredList.add(row);

                        }

                    }

                    // This runs on the worker thread; publishResults swaps the shown list on the
                    // main thread.
                    filterResults.values = filteredList;


                }

                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the result object; a later updateDataList points
                // datas back at the full list, which drops the active search.
                datas = (ArrayList<ListPetugasDataResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


}
