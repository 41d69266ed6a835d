package com.synovia.crmmobile.presenter.detailhistorypending;

/**
 * Starts loading one pending-history report chosen by source and report id.
 */
public interface DetailHistoryPendingPresenter {
    void getDetailReport(String token, String sumber, String idReport);
}
