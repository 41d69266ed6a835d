/*
 * Shows pending report rows in a RecyclerView and backs them with the list handed to the
 * constructor, so every add, remove or clear here changes the caller's list as well. Paging uses a
 * loading footer: addLoadingFooter sets isLoadingAdded and appends an empty placeholder entry,
 * getItemViewType then reports the last position as LOADING, and removeLoadingFooter clears the
 * flag and drops the last entry. The footer has to be removed before the next page is appended,
 * because the type check looks only at the last position.
 */
package com.synovia.crmmobile.presenter.listreportpending.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportPendingDataResponse;
import com.synovia.crmmobile.presenter.listreportpending.view.holder.ListReportPendingHolder;

import java.util.ArrayList;
import java.util.List;

public class ListReportPendingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int ITEM = 0;
  private static final int LOADING = 1;
  List<ListReportPendingDataResponse> datas = new ArrayList<>();
  String sumber;
  private boolean isLoadingAdded = false;

  public ListReportPendingAdapter(List<ListReportPendingDataResponse> datas, String sumber) {

    this.datas = datas;
    this.sumber = sumber;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Stays null only for a view type other than ITEM or LOADING, and getItemViewType never
    // returns one.
    RecyclerView.ViewHolder holder = null;

    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    switch (viewType) {
      case ITEM:
        holder = getViewHolder(parent, inflater);
        break;
      case LOADING:
        final View loading = inflater.inflate(R.layout.item_progress, parent, false);
        holder = new LoadingVH(loading);

        break;
    }

    return holder;
  }

  private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
    final View itemView = inflater.inflate(R.layout.list_report_pending, parent, false);

    return new ListReportPendingHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Footer rows hold an empty placeholder, so only ITEM rows are bound.
    if (this.getItemViewType(position) == ITEM) {
      ((ListReportPendingHolder) holder).bindData(datas.get(position), sumber, position);
    }
  }

  @Override
  public int getItemCount() {

    return datas.size();
  }

  // The last row is the loading footer while one has been added
  @Override
  public int getItemViewType(int position) {
    return (position == datas.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
  }

  /**
   * Appends rather than replaces and redraws every row; clearDataList is the way to empty the list
   * first.
   */
  public void updateDataList(List<ListReportPendingDataResponse> list) {
    datas.addAll(list);
    notifyDataSetChanged();
  }

  public void clearDataList() {
    datas.clear();
    notifyDataSetChanged();
  }

  public void add(ListReportPendingDataResponse response) {
    datas.add(response);
    // The new entry's index is the last one, e.g. size 5 after the add gives an insert at 4.
    notifyItemInserted(datas.size() - 1);
  }

  public void addAll(List<ListReportPendingDataResponse> list) {
    for (ListReportPendingDataResponse res : list) {
      add(res);
    }
  }

  public void remove(ListReportPendingDataResponse response) {
    int i = datas.indexOf(response);
    // indexOf compares with equals and returns -1 when nothing matches, so an unknown entry is
    // ignored.
    if (i > -1) {
      datas.remove(i);
      notifyItemRemoved(i);
    }
  }

  public void clear() {
    // Resets the flag first, then removes from the front one entry at a time, sending one removal
    // notice per row.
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
    // The placeholder counts in getItemCount like a normal entry.
    add(new ListReportPendingDataResponse());
  }

  public void removeLoadingFooter() {
    // Drops the last entry whether or not it is the placeholder; the list must be non-empty, since
    // getItem(-1) throws.
    isLoadingAdded = false;
    Log.d("removeFooter", String.valueOf(datas.size()));
    int position = datas.size() - 1;
    ListReportPendingDataResponse result = getItem(position);
    if (result != null) {
      datas.remove(position);
      notifyItemRemoved(position);
    }
  }

  public ListReportPendingDataResponse getItem(int position) {
    return datas.get(position);
  }

  protected class LoadingVH extends RecyclerView.ViewHolder {

    public LoadingVH(View itemView) {
      super(itemView);
    }
  }
}
