/*
 * Binds one FAQ row: the question as a title, and the answer rendered from HTML with clickable
 * links inside a layout that expands and collapses. Each holder keeps in selectedItem the position
 * it last expanded, so bindData shows a row expanded only when the holder is bound again to that
 * same position. Tapping either the title or the toggle button first draws the row collapsed.
 * Then, unless the row was already the selected one, it expands the row with a grey background and
 * the arrow turned 90 degrees.
 */
package com.synovia.crmmobile.presenter.faq.view.holder;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.FaqResponse;
import com.pixplicity.htmlcompat.HtmlCompat;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FaqHolder extends RecyclerView.ViewHolder implements ExpandableLayout.OnExpansionUpdateListener {

    TextView expand_button;
    LinearLayout lyt_parent;
    ImageButton btToggleFaq;
    ExpandableLayout expendable_layout;
    TextView content_expand;

    private static final int UNSELECTED = -1;
    /**
     * Kept per holder, not shared across rows; UNSELECTED (-1) matches no position.
     */
    private int selectedItem = UNSELECTED;
    Context context;

    public FaqHolder(View itemView) {
        super(itemView);
        // ButterKnife fills the view fields through FaqHolder_ViewBinding, so they are null before
        // this line.
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
    }


    public void bindData(final FaqHolder holder, FaqResponse data, int position) {

        // Example: a holder that expanded position 3 and is rebound to position 3 shows it open;
        // rebound to position 10 it shows closed but still remembers 3.
        final boolean isSelected = position == selectedItem;

        expand_button.setText(data.getQuestion().toString());
        Spanned htmlAsSpanned = HtmlCompat.fromHtml(context, data.getAnswer(), Html.FROM_HTML_MODE_LEGACY);
        content_expand.setMovementMethod(LinkMovementMethod.getInstance());
        content_expand.setText(htmlAsSpanned);

        expand_button.setSelected(isSelected);
        // false skips the animation, so a recycled row snaps to its state instead of sliding.
        expendable_layout.setExpanded(isSelected, false);
        // A reused row takes this row's state, not the background and arrow of the one before.
        lyt_parent.setBackgroundColor(ContextCompat.getColor(context, isSelected ? R.color.grey_100 : R.color.white));
        btToggleFaq.setRotation(isSelected ? 90 : 0);

        // position is the one captured at bind time. The adapter passes this same holder, so the
        // first block collapses this row before the toggle decision.
        btToggleFaq.setOnClickListener(v -> {
            if(holder!= null){
                holder.expand_button.setSelected(false);
                btToggleFaq.animate().setDuration(200).rotation(0);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.expendable_layout.collapse();
            }

            // A second tap on the expanded row leaves it collapsed and clears the selection.
            if (position == selectedItem) {
                btToggleFaq.animate().setDuration(200).rotation(0);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                selectedItem = UNSELECTED;
            } else {
                expand_button.setSelected(true);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_100));
                btToggleFaq.animate().setDuration(200).rotation(90);
                expendable_layout.expand();
                selectedItem = position;
            }

        });
        // Same steps as the toggle button, so tapping the question also toggles the row.
        expand_button.setOnClickListener(v -> {
            if(holder!= null){
                holder.expand_button.setSelected(false);
                btToggleFaq.animate().setDuration(200).rotation(0);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                holder.expendable_layout.collapse();
            }

            if (position == selectedItem) {
                btToggleFaq.animate().setDuration(200).rotation(0);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                selectedItem = UNSELECTED;
            } else {
                expand_button.setSelected(true);
                lyt_parent.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_100));
                btToggleFaq.animate().setDuration(200).rotation(90);
                expendable_layout.expand();
                selectedItem = position;
            }

        });
    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        Log.d("ExpandableLayout", "State: " + state);
    }
}
