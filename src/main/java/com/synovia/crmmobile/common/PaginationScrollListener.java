package com.synovia.crmmobile.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for the next page when the last item of the list comes into view, unless a page is still
 * loading or the last page has already arrived. Subclasses keep those two flags; the total page
 * count is not used to stop paging.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Must be the layout manager attached to the RecyclerView, because all counts come from it.
     */
    private LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView also calls onScrolled after a layout with no scroll. A first page too short
        // to fill the screen therefore asks for the next one at once.
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        // loadMoreItems must make isLoading() true before the next scroll event, or every further
        // pixel of scrolling asks for the same page again.
        if (!isLoading() && !isLastPage()) {
            // The visible rows reach the end of the adapter, e.g. 6 visible from position 14 of
            // 20 items. findFirstVisibleItemPosition is -1 while the list is empty.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                    && firstVisibleItemPosition >= 0) {
                loadMoreItems();
            }
        }
    }

    /**
     * Called from onScrolled; runs again on each event while neither flag is set.
     */
    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
