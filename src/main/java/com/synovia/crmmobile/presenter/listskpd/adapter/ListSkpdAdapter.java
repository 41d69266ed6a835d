/*
 * Feeds a RecyclerView that lists SKPD or kelurahan entries in one of two response shapes, and
 * lets callers append, clear and text-search each shape. Each shape keeps three list fields: the
 * list shown, an unfiltered list returned for an empty query, and the full list the filter
 * searches. The update and clear methods change those lists and redraw. getFilter swaps only the
 * shown list, so the shown list can differ from the other two until the next update.
 */
package com.synovia.crmmobile.presenter.listskpd.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.SkpdResponse;
import com.synovia.crmmobile.presenter.listskpd.view.holder.ListSkpdHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one of two data shapes chosen by dataShape: "beginObject" uses the koordinasi list,
 * "beginArray" uses the SkpdResponse list; any other value shows nothing.
 */
public class ListSkpdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list shown and counted for the beginObject shape; publishResults replaces it with each
     * filter result.
     */
    List<ListSkpdKoordinasiDataResponse> datas = new ArrayList<>();
    /**
     * Returned as the filter result for an empty query, so clearing the search shows this list
     * again.
     */
    List<ListSkpdKoordinasiDataResponse> datasTemp = new ArrayList<>();
    /**
     * These beginArray fields work the same way as the three beginObject fields.
     */
    List<SkpdResponse> dataBeginArray = new ArrayList<>();
    List<SkpdResponse> dataBeginArrayTemp = new ArrayList<>();
    /**
     * The list a non-empty query searches and the one new pages are appended to.
     */
    List<ListSkpdKoordinasiDataResponse> datasFiltered = new ArrayList<>();
    List<SkpdResponse> dataBeginArrayFiltered = new ArrayList<>();
    /**
     * dataShape picks the branch in every method, and code picks which name field the filter
     * matches.
     */
    String dataShape, code;

    /**
     * No copies are made: for each shape, the three fields start as the same list object the
     * caller passed in.
     */
    public ListSkpdAdapter(List<ListSkpdKoordinasiDataResponse> datas, List<SkpdResponse> dataBeginArray, String dataShape, String code) {
        this.datas = datas;
        this.datasTemp = datas;
        this.dataBeginArray = dataBeginArray;
        this.dataBeginArrayTemp = dataBeginArray;
        this.datasFiltered = datas;
        this.dataBeginArrayFiltered = dataBeginArray;
        this.dataShape = dataShape;
        this.code = code;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both shapes share one row layout, so viewType is ignored and every holder is a
        // ListSkpdHolder, which keeps the cast in onBindViewHolder valid.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_skpd_koordinasi, parent,false);
        return new ListSkpdHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListSkpdHolder listSkpdHolder = (ListSkpdHolder) holder;
        // code is passed through unchanged so the holder can pick which name and id to show.
        if(dataShape.equals("beginObject")){
            listSkpdHolder.bindData(datas.get(position), null, position, code);
        } else if(dataShape.equals("beginArray")){
            listSkpdHolder.bindData(null, dataBeginArray.get(position), position, code);
        }
    }


    @Override
    public int getItemCount() {
        // The count must follow the same dataShape branch as onBindViewHolder, or binding would
        // index the wrong list.
        if(dataShape.equals("beginObject")){
            return datas.size();
        } else if(dataShape.equals("beginArray")){
            return dataBeginArray.size();
        }else {
            // With an unrecognised dataShape the count is 0, so onBindViewHolder is never called
            // and needs no else branch.
            return 0;
        }
    }

    public void updateDataList(List<ListSkpdKoordinasiDataResponse> dataList) {
        // Null entries are dropped before appending; updateDataListBeginArray appends without this
        // check.
        List<ListSkpdKoordinasiDataResponse> dataListTemp = new ArrayList<>();
        for(ListSkpdKoordinasiDataResponse item : dataList){
            if (item != null){
                dataListTemp.add(item);
            }
        }
        datasFiltered.addAll(dataListTemp);
        // Pointing the shown list back at the full list drops any active search: with 3 of 20
        // items shown after a query, appending 10 shows all 30.
        datas = datasFiltered;
        // New items go into the full list the filter searches, which is shown, and the unfiltered
        // copy points at it, so an empty query restores everything loaded so far.
        datasTemp = datasFiltered;
        notifyDataSetChanged();
    }

    public void updateDataListBeginArray(List<SkpdResponse> dataList) {
        dataBeginArrayFiltered.addAll(dataList);
        dataBeginArray = dataBeginArrayFiltered;
        dataBeginArrayTemp = dataBeginArrayFiltered;
        notifyDataSetChanged();
    }

    public void clearDataList() {
        // The full list field is never reassigned, so this also empties the caller's constructor
        // list and the unfiltered list, and an empty query then shows nothing until the next
        // update.
        datas.clear();
        datasFiltered.clear();
        notifyDataSetChanged();
    }

    public void clearDataListBeginArray() {
        // Same aliasing as clearDataList: the constructor's list is emptied too.
        dataBeginArray.clear();
        dataBeginArrayFiltered.clear();
        notifyDataSetChanged();
    }

    /**
     * A new Filter is built on each call; Filter.filter runs performFiltering off the UI thread
     * and then publishResults on it.
     */
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.d("filter", charString);
                FilterResults filterResults = new FilterResults();
                if(dataShape.equals("beginObject")){
                // The result is the unfiltered list itself, not a copy, so the shown field aliases
                // the full list again.
                if (charString.isEmpty()) {
                    filterResults.values = datasTemp;
                } else {
                    // The match is a case-insensitive substring test. Codes "10" and "kelurahan"
                    // test the kelurahan name, and any other code tests the SKPD name. For
                    // example, query "BA" becomes "ba" and matches "Kebayoran".
                    List<ListSkpdKoordinasiDataResponse> filteredList = new ArrayList<>();
                    for(ListSkpdKoordinasiDataResponse item : datasFiltered){
                        if(item != null){
                            if(code.equals("10")){
                                if (item.getNamaKelurahan().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(item);
                                }
                            }else if(code.equals("kelurahan")){
                                if (item.getNamaKelurahan().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(item);
                                }
                            }else {
                                if (item.getSkpdName().toLowerCase().contains(charString.toLowerCase())) {
                                    filteredList.add(item);
                                }
                            }
                        }
                    }
                    filterResults.values = filteredList;
                }
                }else if(dataShape.equals("beginArray")){
                    if (charString.isEmpty()) {
                        filterResults.values = dataBeginArrayTemp;
                    } else {
                        List<SkpdResponse> filteredList = new ArrayList<>();
                        // Only codes "9", "10" and "2" can match here: "9" tests the SKPD name,
                        // and "10" and "2" test the kelurahan name. Any other code gives an empty
                        // result.
                        for(SkpdResponse item : dataBeginArrayFiltered){
                            if(item != null){
                                if(code.equals("9")){
                                    if (item.getSkpdName().toLowerCase().contains(charString.toLowerCase())) {
                                        filteredList.add(item);
                                    }
                                }else if(code.equals("10")){
                                    if (item.getNamaKelurahan().toLowerCase().contains(charString.toLowerCase())) {
                                        filteredList.add(item);
                                    }
                                }else if(code.equals("2")){
                                    if (item.getNamaKelurahan().toLowerCase().contains(charString.toLowerCase())) {
                                        filteredList.add(item);
                                    }
                                }

                            }
                        }
                        filterResults.values = filteredList;
                    }
                }


                return filterResults;
            }

            // Runs on the UI thread, so the list is swapped only here, before notifying
            // RecyclerView.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                if(dataShape.equals("beginObject")){
                    // The cast needs the result to be an ArrayList, including the constructor list
                    // that comes back for an empty query.
                    datas = (ArrayList<ListSkpdKoordinasiDataResponse>) filterResults.values;
                }else if(dataShape.equals("beginArray")){
                    dataBeginArray = (ArrayList<SkpdResponse>) filterResults.values;
                }
                notifyDataSetChanged();
            }
        };
    }
}
