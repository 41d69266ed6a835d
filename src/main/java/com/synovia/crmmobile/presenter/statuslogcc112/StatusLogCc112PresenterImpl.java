/*
 * Loads the status-log list for one ticket number through the interactor and pushes the outcome to
 * the view. getDataStatusLogReport shows progress and hands the interactor a listener built by
 * onGetListData. On success the listener stores the response list, passes it to the view and
 * toggles the empty state; on error it shows the message in a snackbar. getListStatusLogReport
 * returns the list stored last.
 */
package com.synovia.crmmobile.presenter.statuslogcc112;

import android.content.Context;

import com.synovia.crmmobile.interactor.statuslogcc112.StatusLogCc112Interactor;
import com.synovia.crmmobile.interactor.statuslogcc112.StatusLogCc112InteractorImpl;
import com.synovia.crmmobile.model.Statuslogcc112DataResponse;
import com.synovia.crmmobile.model.Statuslogcc112Response;
import com.synovia.crmmobile.presenter.statuslogcc112.view.StatusLogCc112View;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusLogCc112PresenterImpl implements StatusLogCc112Presenter {
	private static final Logger logger = LoggerFactory.getLogger(StatusLogCc112PresenterImpl.class);
	private Context context;
	private StatusLogCc112View dataView;
	private StatusLogCc112Interactor interactor;
	private List<Statuslogcc112DataResponse> listData;

	public StatusLogCc112PresenterImpl(StatusLogCc112View dataView, Context context) {
		this.context = context;
		this.dataView = dataView;
		// Starts empty so getListStatusLogReport returns a non-null list before the first load
		// completes.
		this.listData = new ArrayList<>();
		interactor = new StatusLogCc112InteractorImpl(context);
	}

	public List<Statuslogcc112DataResponse> getListStatusLogReport(){
		return listData;
	}

	@Override
	public void getDataStatusLogReport(String token, String nopel){
		this.dataView.showProgress();
		this.interactor.getListStatusLog(context, token, nopel, onGetListData());
	}

	private StatusLogCc112Interactor.ListenerListStatusLog onGetListData() {
		return new StatusLogCc112Interactor.ListenerListStatusLog() {
			@Override
			public void onError(String msg) {
				logger.debug("Load dialy brief error: {}", msg);
				dataView.dismissProgress();
				dataView.showSnackBar(msg);
			}

			@Override
			public void onSuccess(Statuslogcc112Response data) {
				dataView.dismissProgress();
				// The field is reassigned to the response's list rather than filled, so a
				// reference taken earlier from getListStatusLogReport keeps the old contents.
				listData = data.getData();
				dataView.updateDataList(listData);
				if(data.getData().size() > 0){
					dataView.hideNothingData();

					logger.debug("Load laporan success: {}", listData);
				}else{
					dataView.showNothingData();
					logger.debug("Load laporan null: {}", listData);
				}
			}
		};
	}
}
