/*
 * Holds the views of one status-log row and fills them from a Statuslogcc112DataResponse entry.
 */
package com.synovia.crmmobile.presenter.statuslogcc112.view.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.synovia.crmmobile.model.Statuslogcc112DataResponse;
import com.synovia.crmmobile.utils.FuncUtil;

public class StatusLogCc112Holder extends RecyclerView.ViewHolder {
	// Views are bound by StatusLogCc112Holder_ViewBinding
	TextView status;
	TextView substatus;
	TextView date;
	TextView namaSkpd;
	TextView message;
	ImageView circleStatus;
	View bg_log_status;

	public StatusLogCc112Holder(@NonNull View itemView) {
		super(itemView);
		// ButterKnife locates the generated binding class for this holder, which assigns the view
		// fields, so they are null before this call.
		ButterKnife.bind(this, itemView);
	}

	public void bindData(StatusLogCc112Holder holder, Statuslogcc112DataResponse data, int position) {
		FuncUtil.loadStatus112Image(itemView.getContext(), bg_log_status, data.getStatus(), status, substatus);

		status.setText(data.getStatus());
		// Joins status and substatus with " - ", so "Open" and "Pending" give "Open - Pending"; an
		// empty or null substatus leaves just the status.
		if(!TextUtils.isEmpty(data.getSubstatus())){
			status.setText(data.getStatus()+ " - " +data.getSubstatus());
		}
		substatus.setText(data.getSubstatus());
		date.setText(data.getDate());
		namaSkpd.setText(data.getNamaSkpd());
		message.setText(data.getMessage());
	}
}
