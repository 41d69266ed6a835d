/*
 * Asks its listener for more data when a downward scroll brings the last adapter item into view,
 * comparing the layout manager's visible range with the total item count.
 */
package com.synovia.crmmobile.common;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    public interface Listener {

        void onLoadMoreData();
    }

    private LinearLayoutManager layoutManager;
    private Listener listener;

    public InfiniteScrollListener(LinearLayoutManager layoutManager, Listener listener) {
        this.layoutManager = layoutManager;
        this.listener = listener;
    }

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Upward scrolls and calls with no vertical movement never trigger a load.
        if (dy <= 0) {
            return;
        }
        //check for scroll down
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // Example: 10 children shown from position 90 of 100 gives 100 >= 100, so it fires, and it
        // fires again on each further downward event while this still holds.
        boolean loadMore = (visibleItemCount + firstVisibleItemPosition) >= totalItemCount;
        if (loadMore) {
            listener.onLoadMoreData();
        }
    }
}
