package com.synovia.crmmobile.presenter.detailhistoryticket;

/**
 * Starts loading one ticket-history detail by id, source and report id.
 */
public interface DetailHistoryTicketPresenter {
    void getDetailReport(String id, String sumber, String idReport);
}
