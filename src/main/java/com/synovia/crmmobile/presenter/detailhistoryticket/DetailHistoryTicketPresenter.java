package com.synovia.crmmobile.presenter.detailhistoryticket;

/**
 * Starts loading one ticket-history detail by source and id.
 */
public interface DetailHistoryTicketPresenter {
    void getDetailReport(String token, String sumber, String id);
}
