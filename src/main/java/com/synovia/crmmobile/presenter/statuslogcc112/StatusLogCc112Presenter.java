package com.synovia.crmmobile.presenter.statuslogcc112;

import com.synovia.crmmobile.model.Statuslogcc112DataResponse;

import java.util.List;

/**
 * Loads the status log of one call-centre ticket and exposes the last loaded list.
 */
public interface StatusLogCc112Presenter {
	/**
	 * Returns the list from the last successful load, or an empty list before any load.
	 */
	List<Statuslogcc112DataResponse> getListStatusLogReport();
	void getDataStatusLogReport(String token, String nopel);
}
