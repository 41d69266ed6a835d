/*
 * Shows label categories in a RecyclerView, highlights the last tapped row and narrows the list
 * with a case-insensitive text filter. The constructor makes all three lists one shared list. The
 * filter reads from dataBeginArrayFiltered, or from dataBeginArrayTemp for an empty query, and
 * replaces only dataBeginArray. Binding, counting and clicks all read dataBeginArray. A click
 * stores its position in selected, passes the item to the listener and redraws every row so the
 * highlight moves.
 */
package com.synovia.crmmobile.presenter.followup.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.adapter.AdapterListener;
import com.synovia.crmmobile.model.LabelCategoriesResponse;

import java.util.ArrayList;
import java.util.List;

public class LabelCategoriesAdapter extends RecyclerView.Adapter<LabelCategoriesAdapter.ViewHolder> {

    /**
     * The list that binding, the item count and clicks read; publishing a filter result swaps it
     * for the narrowed list.
     */
    List<LabelCategoriesResponse> dataBeginArray = new ArrayList<>();

    /**
     * The list an empty query hands back as the result.
     */
    List<LabelCategoriesResponse> dataBeginArrayTemp = new ArrayList<>();

    /**
     * The list that non-empty queries search and that updates append to.
     */
    List<LabelCategoriesResponse> dataBeginArrayFiltered = new ArrayList<>();

    private AdapterListener<LabelCategoriesResponse> listener;

    /**
     * Position of the highlighted row in whatever list is shown, -1 for none; filtering does not
     * reset it, so it stays a number rather than following an item.
     */
    private int selected = -1;

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;

        public ViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.label);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is looked up by this position in the list shown now, so after a filter it
            // is the filtered list's item.
            final int position = getLayoutPosition();
            selected = position;
            LabelCategoriesResponse dataLabel = dataBeginArray.get(position);
            listener.onItemClick(dataLabel, position);
            // Rebinds every row so the row highlighted before goes back to white and the tapped
            // one is colored.
            notifyDataSetChanged();
        }
    }

    public LabelCategoriesAdapter (List<LabelCategoriesResponse> data, AdapterListener<LabelCategoriesResponse> listener) {
        // All three fields get the same reference, so the caller's list, the shown list and the
        // filter source are one object until a filter publishes a new list.
        this.dataBeginArray = data;
        this.dataBeginArrayTemp = data;
        this.dataBeginArrayFiltered = data;
        this.listener = listener;
    }

    @Override
    public LabelCategoriesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_label_categories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final LabelCategoriesResponse data = dataBeginArray.get(position);
        holder.titleView.setText(data.getLabel());
        // Both branches set both colors because a recycled holder keeps the colors of the row it
        // showed before.
        if (position == selected) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.complete_chart));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        return this.dataBeginArray.size();
    }

    public void updateDataListBeginArray(List<LabelCategoriesResponse> data) {
        // Appends rather than replaces, so calling this repeatedly accumulates items. They go into
        // the filter source, which is then the shown list.
        this.dataBeginArrayFiltered.addAll(data);
        // Both now point at the filter source, so a filtered view is replaced by the full, grown
        // list.
        this.dataBeginArray = this.dataBeginArrayFiltered;
        this.dataBeginArrayTemp = this.dataBeginArrayFiltered;
        notifyDataSetChanged();
    }

    public void clearDataListBeginArray() {
        // Clears the shown list and the filter source, which differ once a filter has run.
        this.dataBeginArray.clear();
        this.dataBeginArrayFiltered.clear();
        notifyDataSetChanged();
    }

    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                Log.d("filter", charString);
                FilterResults filter = new FilterResults();

                // An empty query returns the full list. Otherwise rows are kept on a lowercase
                // substring match: the query "Ca" keeps the label "Local", since "local" contains
                // "ca".
                if (charString.isEmpty()) {
                    Log.d("empty", "char empty");
                    filter.values = dataBeginArrayTemp;
                } else {
                    Log.d("empty", "char ada");
                    List<LabelCategoriesResponse> filteredList = new ArrayList<>();
                    for (LabelCategoriesResponse row : dataBeginArrayFiltered) {
                        if (row.getLabel().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filter.values = filteredList;
                }

                return filter;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps the shown list here, on the main thread, not on the filter's worker
                // thread. The cast needs an ArrayList, which both branches above give.
                dataBeginArray = (ArrayList<LabelCategoriesResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
