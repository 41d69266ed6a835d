/*
 * Loads the status log of one ticket, chosen by a type string and a ticket number, through the
 * interactor and reports the outcome to the view. getDataStatusLogReport shows progress and passes
 * a listener from onGetListData. On success the listener stores the response list, hands it to the
 * view, and shows or hides the empty state depending on its size; on error it shows the message in
 * a snackbar.
 */
package com.synovia.crmmobile.presenter.statuslogreport;

import android.content.Context;

import com.synovia.crmmobile.interactor.statuslogreport.StatusLogInteractor;
import com.synovia.crmmobile.interactor.statuslogreport.StatusLogInteractorImpl;
import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;
import com.synovia.crmmobile.model.ListReportStatusLogResponse;
import com.synovia.crmmobile.presenter.statuslogreport.view.StatusLogView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StatusLogPresenterImpl implements StatusLogPresenter {
	private static final Logger logger = LoggerFactory.getLogger(StatusLogPresenterImpl.class);
	private Context context;
	private StatusLogView dataView;
	private StatusLogInteractor interactor;
	private List<ListReportStatusLogDataResponse> listData;

	public StatusLogPresenterImpl(StatusLogView dataView, Context context) {
		this.context = context;
		this.dataView = dataView;
		// Stays an empty list until the first success, so getListStatusLogReport does not return
		// null before then.
		this.listData = new ArrayList<>();
		interactor = new StatusLogInteractorImpl(context);
	}

	public List<ListReportStatusLogDataResponse> getListStatusLogReport(){
		return listData;
	}

	@Override
	public void getDataStatusLogReport(String token, String types, String ticketNumber){
		this.dataView.showProgress();
		this.interactor.getListStatusLog(context, token, types, ticketNumber, onGetListData());
	}

	private StatusLogInteractor.ListenerListStatusLog onGetListData() {
		return new StatusLogInteractor.ListenerListStatusLog() {
			@Override
			public void onError(String msg) {
				logger.debug("Load dialy brief error: {}", msg);
				dataView.dismissProgress();
				dataView.showSnackBar(msg);
			}

			@Override
			public void onSuccess(ListReportStatusLogResponse data) {
				dataView.dismissProgress();
				listData = data.getData();
				dataView.updateDataList(listData);
				// A size of zero, such as a ticket with no log entries, still sends the empty list
				// to the view before the empty-state view is shown.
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
