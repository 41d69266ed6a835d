/*
 * Shows one ranking row: the row number and an SKPD name, with the name highlighted when its id
 * matches the SKPD id stored in the session.
 */
package com.synovia.crmmobile.grade.views.holder;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.grade.model.SkpdRankDataResponse;
import com.synovia.crmmobile.utils.SessionHandler;

public class RankHolder extends RecyclerView.ViewHolder {

    /**
     * ButterKnife.bind fills nama_skpd and no through RankHolder_ViewBinding, so it must run
     * before bindData reads them.
     */
    public RankHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = itemView.getContext();
        sessionHandler = SessionHandler.getInstance(context);
    }

    @BindView(R.id.nama_skpd)
    TextView nama_skpd;

    @BindView(R.id.no)
    TextView no;

    SessionHandler sessionHandler;
    private Context context;
    /**
     * Color and typeface are set on every call because a recycled holder keeps the style of the
     * row it last showed. A non-empty session id must parse as an int. With session id "7", only
     * the row whose data id is 7 turns orange and bold, and every other row gets grey normal text.
     * position is zero-based, so position 0 shows "1".
     */
    public void bindData(SkpdRankDataResponse data, int position, String skpd){
        if (!sessionHandler.getIdSkpd().isEmpty()){
            if (Integer.parseInt(sessionHandler.getIdSkpd()) == data.getId()){
                nama_skpd.setTextColor(ContextCompat.getColor(context, R.color.orange_600));
                nama_skpd.setTypeface(null, Typeface.BOLD);
            }
            else{
                nama_skpd.setTextColor(ContextCompat.getColor(context, R.color.grey_800));
                nama_skpd.setTypeface(null, Typeface.NORMAL);
            }
        }else{
            nama_skpd.setTextColor(ContextCompat.getColor(context, R.color.grey_800));
            nama_skpd.setTypeface(null, Typeface.NORMAL);
        }

        no.setText(String.valueOf(position + 1));
        nama_skpd.setText(data.getName());
    }
}
