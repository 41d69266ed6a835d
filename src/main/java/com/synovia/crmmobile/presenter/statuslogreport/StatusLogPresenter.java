package com.synovia.crmmobile.presenter.statuslogreport;

import com.synovia.crmmobile.model.ListReportStatusLogDataResponse;

import java.util.List;

/**
 * Loads the status log of one ticket of a source and exposes the last loaded list.
 */
public interface StatusLogPresenter {
	List<ListReportStatusLogDataResponse> getListStatusLogReport();
	void getDataStatusLogReport(String token, String types, String ticketNumber);
}
