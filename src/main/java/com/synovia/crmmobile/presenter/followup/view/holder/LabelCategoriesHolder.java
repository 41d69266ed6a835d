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
     * Static, so it is shared by every holder and keeps the last tapped position.
     */
    public static int selected_item;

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
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Assigned right before the check, so the highlight branch always runs; other rows
                // are not reset here.
                selected_item = position;
                if (position == selected_item) {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_700));
                    label.setTextColor(ContextCompat.getColor(context, R.color.white));
                } else {
                    itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                    label.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }
        });
    }
}
