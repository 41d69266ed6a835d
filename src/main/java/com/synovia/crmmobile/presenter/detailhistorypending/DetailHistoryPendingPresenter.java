package com.synovia.crmmobile.presenter.detailhistorypending;

/**
 * Starts loading one pending-history report chosen by id, source and job id.
 */
public interface DetailHistoryPendingPresenter {
    void getDetailReport(String id, String sumber, String idJobner);
}
