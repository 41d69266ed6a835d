/*
 * Shows notification rows in a RecyclerView, with an optional loading footer at the end for
 * paging. The adapter holds the caller's list itself, so every add, remove or clear changes that
 * list and then notifies the RecyclerView. The footer is a blank ListNotificationDataResponse
 * appended by addLoadingFooter. While isLoadingAdded is true, the last position gets the LOADING
 * type and a progress layout instead of a NotificationHolder. For that reason the footer has to be
 * taken off with removeLoadingFooter before more rows are appended behind it.
 */
package com.synovia.crmmobile.presenter.listnotification.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListNotificationDataResponse;
import com.synovia.crmmobile.presenter.listnotification.view.holder.NotificationHolder;
import com.synovia.crmmobile.utils.ItemAnimation;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor's argument, so the empty list created here is not the one the
     * adapter uses.
     */
    List<ListNotificationDataResponse> datas = new ArrayList<>();
    /**
     * Highest position setAnimation has animated; -1 means nothing has been animated yet.
     */
    private int lastPosition = -1;
    /**
     * False while the loading footer is shown; setAnimation then passes -1 in place of the
     * position.
     */
    private boolean on_attach = true;
    /**
     * Makes getItemViewType treat the last entry as the footer.
     */
    private boolean isLoadingAdded = false;

    public NotificationAdapter(List<ListNotificationDataResponse> data) {
        // Keeps the caller's reference with no copy, so later adds and removes show up in the
        // caller's list too.
        datas = data;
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
                // The RecyclerView attaches the view itself, which is why attachToRoot is false.
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View view = inflater.inflate(R.layout.item_notification, parent, false);
        viewHolder = new NotificationHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same type test as onCreateViewHolder, so the footer position binds nothing and
        // LoadingVH needs no data.
        switch (getItemViewType(position)) {
            case ITEM:
                NotificationHolder notificationHolder = (NotificationHolder) holder;
                notificationHolder.bindData(datas.get(position), position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows for a null list.
        return datas == null ? 0 : datas.size();
    }

    protected class LoadingVH extends RecyclerView.ViewHolder{
        public LoadingVH(View view) {
            super(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries and the footer on, position 4 is LOADING and positions 0 to 3 are ITEM;
        // with the footer off, all five are ITEM.
        return (position == datas.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void updateDataList(List<ListNotificationDataResponse> l) {
        // Redraws every row, unlike add, which reports a single insertion.
        datas.addAll(l);
        notifyDataSetChanged();
    }

    public void clearDataList() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void add(ListNotificationDataResponse item) {
        datas.add(item);
        // The new entry is at the last index, size - 1.
        notifyItemInserted(datas.size() - 1);
    }

    /**
     * Sends one insertion notice per item rather than a single full refresh.
     */
    public void addAll(List<ListNotificationDataResponse> items) {
        for (ListNotificationDataResponse item : items) {
            add(item);
        }
    }

    public void remove(ListNotificationDataResponse item) {
        // indexOf matches by equals and finds only the first equal entry; an item that is not
        // found leaves the list unchanged.
        int position = datas.indexOf(item);
        if (position > -1) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Resets the flag first so no footer type is reported while rows are removed one at a
        // time.
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            // getItem(0) is the first entry while the list is non-empty, so each pass removes one
            // row until the count reaches zero.
            remove(getItem(0));
        }
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        on_attach = false;
        // The blank entry only takes up the footer position; the LOADING type keeps it from being
        // bound as a notification.
        add(new ListNotificationDataResponse());
    }

    public void removeLoadingFooter() {
        isLoadingAdded = false;
        on_attach = true;

        Log.d("removeFooter", String.valueOf(datas.size()));

        // Expects the footer to be the last entry.
        int position = datas.size() - 1;
        ListNotificationDataResponse item = getItem(position);

        // On an empty list getItem returns null, so nothing is removed.
        if (item != null) {
            datas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ListNotificationDataResponse getItem(int position) {
        // Returns null when the list is empty; otherwise the inner test is always false and the
        // entry at position is returned, e.g. getItem(2) on 3 entries gives the third.
        return (datas.size() > 0) ? datas.get(datas.size() == 0 ? 0 : position) : null;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        super.onAttachedToRecyclerView(recyclerView);
    }

    private void setAnimation(View viewToAnimate, int position)

    {

        // If the bound view wasn't previously displayed on screen, it's animated

        if (position > lastPosition) {
            // Passing -1 while the footer is shown gives those rows the animation with no
            // position; the 2 is passed unchanged to ItemAnimation.
            ItemAnimation.animate(viewToAnimate, on_attach ? position : -1, 2);
            lastPosition = position;
        }

    }

    /**
     * View types shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
}
