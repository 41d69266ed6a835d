/*
 * RecyclerView adapter that inflates one list_statuslogcc112 row per status-log entry and binds it
 * through StatusLogCc112Holder, with methods to append or clear entries.
 */
package com.synovia.crmmobile.presenter.statuslogcc112.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.synovia.crmmobile.R;
import com.synovia.crmmobile.model.Statuslogcc112DataResponse;
import com.synovia.crmmobile.presenter.statuslogcc112.view.holder.StatusLogCc112Holder;

import java.util.ArrayList;
import java.util.List;

public class StatusLogCc112Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<Statuslogcc112DataResponse> datas = new ArrayList<>();

	/**
	 * Keeps the caller's list itself, not a copy, so updateDataList and clearDataList change that
	 * same list.
	 */
	public StatusLogCc112Adapter(List<Statuslogcc112DataResponse> datas){
		this.datas = datas;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_statuslogcc112, parent, false);
		return new StatusLogCc112Holder(view);
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates StatusLogCc112Holder instances.
		StatusLogCc112Holder statusHolder = (StatusLogCc112Holder) holder;
		statusHolder.bindData(statusHolder, datas.get(position), position);
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	public void updateDataList(List<Statuslogcc112DataResponse> items){
		// Appends rather than replaces: loading [A, B] and then [C] shows three rows until
		// clearDataList is called.
		datas.addAll(items);
		notifyDataSetChanged();
	}

	public void clearDataList(){
		datas.clear();
		notifyDataSetChanged();
	}
}
