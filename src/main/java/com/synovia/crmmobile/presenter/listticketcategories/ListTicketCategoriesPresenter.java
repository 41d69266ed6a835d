package com.synovia.crmmobile.presenter.listticketcategories;

import com.synovia.crmmobile.model.TicketDataResponse;

import java.util.List;

/**
 * Loads ticket categories for a source and report.
 */
public interface ListTicketCategoriesPresenter {
    List<TicketDataResponse> getListData() ;
    /**
     * statusForward is passed through to the interactor unchanged.
     */
    void getData(String sumber, String token, String version, String idReport, Boolean statusForward);
}
