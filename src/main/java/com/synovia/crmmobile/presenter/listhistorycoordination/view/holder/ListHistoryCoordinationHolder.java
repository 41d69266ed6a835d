/*
 * Fills one coordination history row from a HistoryCoordinationDataResponse: ButterKnife binds the
 * row's views in the constructor, and bindData sets trace number, title, date, skpd name and
 * status, plus privacy markers for the "location-based" source. Views that a branch does not touch
 * keep whatever a recycled row last showed.
 */
package com.synovia.crmmobile.presenter.listhistorycoordination.view.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.HistoryCoordinationDataResponse;
import com.synovia.crmmobile.utils.FuncUtil;

public class ListHistoryCoordinationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.idreport)
    TextView idreport;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;

    @BindView(R.id.skpd_name)
    TextView skpd_name;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.img_status)
    ImageView imgStatus;

    @BindView(R.id.layout_privacy_list)
    View layoutPrivacyList;

    @BindView(R.id.overlay_image)
    View overlayImage;


    public ListHistoryCoordinationHolder(@NonNull View itemView) {
        super(itemView);
        // Must run before bindData, since it assigns every annotated view field.
        ButterKnife.bind(this, itemView);
    }

    public void bindData(HistoryCoordinationDataResponse data, int position, String sumber) {
        Context context = itemView.getContext();

        // Both known sources show the trace number; any other sumber leaves idreport unchanged.
        if (sumber.equals("location-based")) {
            idreport.setText(data.getTraceNo());
        } else if (sumber.equals("non-location-based")) {
            idreport.setText(data.getTraceNo());
        }

        // The title is shown only when it is non-empty after trimming, so a title of only spaces
        // is hidden like a missing one.
        if (!TextUtils.isEmpty(data.getTitle())){
            if (!TextUtils.isEmpty(data.getTitle().trim())){
                title.setText(data.getTitle());
                title.setVisibility(View.VISIBLE);
            }else{
                title.setVisibility(View.GONE);
            }
        }else{
            title.setVisibility(View.GONE);
        }

        // Privacy views are switched only for "location-based"; for other sources they keep their
        // current visibility.
        if (sumber.equals("location-based")) {
            if (data.getIsPrivate()) {
                layoutPrivacyList.setVisibility(View.VISIBLE);
                overlayImage.setVisibility(View.VISIBLE);
            } else {
                layoutPrivacyList.setVisibility(View.GONE);
                overlayImage.setVisibility(View.GONE);
            }
        }

        date.setText(data.getDate());
        skpd_name.setText(data.getSkpdName());

        // Label and icon both derive from the status name, through FuncUtil.
        status.setText(FuncUtil.setNameStatusByName(data.getStatusName()));
        FuncUtil.loadLocalImage(context, imgStatus, data.getStatusName());
    }
}
