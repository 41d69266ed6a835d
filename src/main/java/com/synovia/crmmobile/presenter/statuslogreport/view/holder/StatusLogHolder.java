/*
 * Fills one timeline row from a ListReportStatusLogDataResponse: date, comment, status badge and
 * icon, an optional attached image, and a from/to block whose captions, names and visibility
 * depend on the status name. The sumber string picks one of two field sets in the response.
 * "location-based" reads the assigner and worker usernames and namaSkpd, while
 * "non-location-based" reads assigner, worker and skpd_name. The status handling is otherwise the
 * same for both. Holders are reused, so the captions are reset at the start of every bind, and
 * each recognised status sets the badge colours and from/to visibility again.
 */
package com.synovia.crmmobile.presenter.statuslogreport.view.holder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;
import com.synovia.crmmobile.utils.FuncUtil;
import com.synovia.crmmobile.views.activity.FullImageActivity;

public class StatusLogHolder extends RecyclerView.ViewHolder{

    @BindView(R.id.log_date)
    TextView logDate;

    @BindView(R.id.log_comment)
    TextView logComment;

    @BindView(R.id.log_user_tl)
    TextView logUserTL;

    @BindView(R.id.log_user_assign)
    TextView logUserAssign;

    @BindView(R.id.log_status)
    TextView logStatus;

    @BindView(R.id.log_image)
    ImageView logImage;

    @BindView(R.id.layout_from)
    View layout_from;
    @BindView(R.id.layout_to)
    View layout_to;
    @BindView(R.id.label_user_assigner)
    TextView labelUserAssigner;
    @BindView(R.id.label_user_tl)
    TextView labelUserTl;
    @BindView(R.id.circle_status)
    ImageView circleStatus;
    @BindView(R.id.layout_from_to)
    View layout_from_to;
    @BindView(R.id.bg_log_status)
    View bgLogStatus;
    @BindView(R.id.status_description)
    TextView status_description;


    /**
     * Holds the file of the entry last bound, or "noimage" when that file is null; an empty string
     * is stored as it is. The click listener reads this field at tap time, so it opens the image
     * of the entry currently shown.
     */
    private String imageurl;
    public StatusLogHolder(View v, int viewType) {
        super(v);
        // Must run before bindData, because every @BindView field is null until it does. It throws
        // if the inflated row lacks any of the bound ids.
        ButterKnife.bind(this, v);
    }

    /**
     * Called by the adapter for each visible position. sumber and status names are compared
     * exactly and case-sensitively. A null sumber throws, and a null status name makes the bind
     * throw once a sumber branch is entered. A sumber that is neither value updates only the date,
     * comment, badge text, captions and image; names, icon, colours and from/to visibility stay as
     * the recycled view last had them.
     */
    public void bindData(StatusLogHolder holder, ListReportStatusLogDataResponse data, int position, String sumber) {
        // The row's own context, used for drawables, colours, image loading and launching the
        // full-image screen.
        Context mContext = itemView.getContext();

        FuncUtil.loadImageUrlNoRadius(data.getFile(), mContext,logImage);

        // Both null and empty count as no image. Visibility is set on every bind because a
        // recycled row may have shown an image before.
        if (data.getFile() == null || "".equals(data.getFile()))
        {
            Log.d("bind","null");
            //If image not available hide it
            logImage.setVisibility(View.GONE);
        }
        else
        {
            //show image into list item
            Log.d("bind","ada"+data.getFile());
            logImage.setVisibility(View.VISIBLE);
            FuncUtil.loadImageUrlNoRadius(data.getFile(), mContext,logImage);
        }

        logDate.setText(data.getDate());
        logComment.setText(data.getComment());
        // Badge text is produced by FuncUtil from the raw status name. The branches below match
        // the raw name itself, so for example only the exact string "in progres" selects the
        // process colours.
        logStatus.setText(FuncUtil.setNameStatusByName(data.getStatusName()));
        // Ticket rows relabel these two captions; every other row shows the layout's own.
        labelUserAssigner.setText("Dari");
        labelUserTl.setText("Kepada");
        if(sumber.equals("location-based")){
            // Default from and to names. The koordinasi and ticket statuses below overwrite one or
            // both of them.
            logUserAssign.setText(data.getAssignerUsername());
            logUserTL.setText(data.getWorkerUsername());
            FuncUtil.loadLocalImage(mContext,circleStatus,data.getStatusName());
            // A waiting entry has no one to show yet, so the whole from/to block is hidden.
            if(data.getStatusName().equals("wait")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_wait));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.wait));
                layout_from_to.setVisibility(View.GONE);
            }else if(data.getStatusName().equals("in progres")){
                // With a worker of "w1", the block shows only the to row, captioned "Oleh" and
                // reading "w1". With an empty or null worker, the whole block is hidden.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_proses));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.process));
                if(!TextUtils.isEmpty(data.getWorkerUsername())){
                    layout_from_to.setVisibility(View.VISIBLE);
                    layout_from.setVisibility(View.GONE);
                    layout_to.setVisibility(View.VISIBLE);
                    labelUserTl.setText("Oleh");
                }else{
                    layout_from_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("disposisi")){
                // The from row is always shown. The to row appears only when a worker is set;
                // otherwise the entry shows just who it came from.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_disposisi));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.dispatch));
                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getWorkerUsername())){
                    layout_to.setVisibility(View.VISIBLE);
                }else{
                    layout_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("koordinasi")){
                // Here the to row shows the namaSkpd value in place of the worker, and it is
                // hidden when that value is empty.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_koordinasi));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.coordination));
                logUserTL.setText(data.getNamaSkpd());
                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getNamaSkpd())) {
                    layout_to.setVisibility(View.VISIBLE);
                }else{
                    layout_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("complete")){
                // Same layout rule as "in progres": a worker shows a single "Oleh" row and no
                // worker hides the block. Only the badge colours differ.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_complete));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.complete));
                if(!TextUtils.isEmpty(data.getWorkerUsername())){
                    layout_from_to.setVisibility(View.VISIBLE);
                    layout_from.setVisibility(View.GONE);
                    layout_to.setVisibility(View.VISIBLE);
                    labelUserTl.setText("Oleh");
                }else{
                    layout_from_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("Pengecekan")){
                // Ticket statuses use a gray badge and show both rows unconditionally. The from
                // row is relabelled "Jenis Tiket" with the issue name, and the to row is
                // relabelled "Oleh" with the full name, replacing the defaults set above.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));

                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

            }else if(data.getStatusName().equals("Disetujui")){
                // Same as "Pengecekan", except that the comment already set from getComment is
                // replaced by the approval notes.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));

                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

                logComment.setText(data.getApproval_notes());

            }else if(data.getStatusName().equals("Ditolak")){
                // Same as "Disetujui": gray ticket layout with the approval notes in place of the
                // comment.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));


                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

                logComment.setText(data.getApproval_notes());

            }else{
                // Any other status hides both rows. It leaves the layout_from_to visibility, badge
                // background and text colour as this view had them from its previous bind.
                layout_from.setVisibility(View.GONE);
                layout_to.setVisibility(View.GONE);
            }
        }else if(sumber.equals("non-location-based")){
            // Same status handling as the location-based branch, but reading assigner, worker and
            // skpd_name instead of the username and namaSkpd fields.
            logUserAssign.setText(data.getAssigner());
            logUserTL.setText(data.getWorker());
            FuncUtil.loadLocalImage(mContext,circleStatus,data.getStatusName());
            if(data.getStatusName().equals("wait")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_wait));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.wait));
                layout_from_to.setVisibility(View.GONE);
            }else if(data.getStatusName().equals("in progres")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_proses));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.process));
                if(!TextUtils.isEmpty(data.getWorker())){
                    layout_from_to.setVisibility(View.VISIBLE);
                    layout_from.setVisibility(View.GONE);
                    layout_to.setVisibility(View.VISIBLE);
                    labelUserTl.setText("Oleh");
                }else{
                    layout_from_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("disposisi")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_disposisi));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.dispatch));
                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getWorker())){
                    layout_to.setVisibility(View.VISIBLE);
                }else{
                    layout_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("koordinasi")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_koordinasi));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.coordination));
                // The coordination target comes from getSkpd_name here, not getNamaSkpd, and an
                // empty value hides the to row.
                logUserTL.setText(data.getSkpd_name());
                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(data.getSkpd_name())) {
                    layout_to.setVisibility(View.VISIBLE);
                }else{
                    layout_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("complete")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_complete));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.complete));
                if(!TextUtils.isEmpty(data.getWorker())){
                    layout_from_to.setVisibility(View.VISIBLE);
                    layout_from.setVisibility(View.GONE);
                    layout_to.setVisibility(View.VISIBLE);
                    labelUserTl.setText("Oleh");
                }else{
                    layout_from_to.setVisibility(View.GONE);
                }
            }else if(data.getStatusName().equals("Pengecekan")){
                // The ticket statuses here match the location-based ones exactly, since both
                // branches read getIssue_name, getFull_name and getApproval_notes.
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));

                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

            }else if(data.getStatusName().equals("Disetujui")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));

                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

                logComment.setText(data.getApproval_notes());

            }else if(data.getStatusName().equals("Ditolak")){
                bgLogStatus.setBackground(ContextCompat.getDrawable(mContext,R.drawable.bg_label_gray));
                logStatus.setTextColor(ContextCompat.getColor(mContext,R.color.grey_600));


                layout_from_to.setVisibility(View.VISIBLE);
                layout_from.setVisibility(View.VISIBLE);
                layout_to.setVisibility(View.VISIBLE);
                labelUserAssigner.setText("Jenis Tiket");
                logUserAssign.setText(data.getIssue_name());
                labelUserTl.setText("Oleh");
                logUserTL.setText(data.getFull_name());

                logComment.setText(data.getApproval_notes());


            }else{
                layout_from.setVisibility(View.GONE);
                layout_to.setVisibility(View.GONE);
            }
        }


        // Stored in the field so the listener below reads the current entry's file at tap time.
        imageurl = data.getFile() == null ? "noimage" : data.getFile();
        // A new listener replaces the previous one on each bind. A hidden image view cannot be
        // tapped, so in practice only entries with a file open the full-image screen.
        logImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Launched from the row's context with the stored value as the "image" extra.
                Intent in = new Intent(mContext, FullImageActivity.class);
                in.putExtra("image", imageurl);
                mContext.startActivity(in);
            }
        });
    }



}
