package com.synovia.crmmobile.presenter.followup.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.LabelCategoriesResponse;

/**
 * Row holder that shows one label category and highlights it when tapped.
 */
public class LabelCategoriesHolder extends RecyclerView.ViewHolder {

    /**
     * Static, so it is shared by every holder and keeps the last tapped position; -1 is none.
     */
    public static int selected_item = -1;

    @BindView(R.id.label)
    TextView label;

    private int idlabel;
    private String namalabel;

    public LabelCategoriesHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindData(LabelCategoriesResponse data,final int position) {
        final Context context = itemView.getContext();
        label.setText(data.getLabel());
        // Every bind draws the row from the shared selection, so recycled rows and the row tapped
        // before go back to white.
        if (position == selected_item) {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_700));
            label.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            label.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_item = position;
                // Binds every row again, so only the tapped one stays highlighted.
                ((RecyclerView) itemView.getParent()).getAdapter().notifyDataSetChanged();
            }
        });
    }
}
