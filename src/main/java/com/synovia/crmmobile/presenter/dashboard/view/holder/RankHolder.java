/*
 * Holds one rank row's two text views and fills them from an SKPD rank entry. The views are bound
 * at construction. The session handler fetched at that point supplies the user's SKPD id each time
 * a row is bound.
 */
package com.synovia.crmmobile.presenter.dashboard.view.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.rank.SkpdRankDataResponse;
import com.synovia.crmmobile.utils.SessionHandler;

public class RankHolder extends RecyclerView.ViewHolder {
    SessionHandler sessionHandler;

    @BindView(R.id.no)
    TextView no;

    @BindView(R.id.nama_skpd)
    TextView nama_skpd;

    private Context context;

    public RankHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        sessionHandler = SessionHandler.getInstance(context);

    }

    public void bindData(SkpdRankDataResponse datas, int index, String skpd) {

    // Highlight the row of the user's own SKPD
    if (Integer.parseInt(sessionHandler.getIdSkpd()) == datas.getId()) {

        // The stored id must parse as an int, or parseInt throws NumberFormatException. Both
        // branches set both colors, so a recycled holder never keeps the previous row's highlight.
        itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_500));
        nama_skpd.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        else {
            itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            nama_skpd.setTextColor(ContextCompat.getColor(context, R.color.grey_800));
        }
        // Shows a 1-based row number, so position 0 shows "1".
        no.setText(String.valueOf((index + 1)));
        nama_skpd.setText(datas.getName());

    }

}
