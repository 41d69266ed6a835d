package com.synovia.crmmobile.presenter.listticketcategories;

import com.synovia.crmmobile.model.TicketDataResponse;

import java.util.List;

/**
 * Loads tickets for a category and sub-category with an optional filter.
 */
public interface ListTicketCategoriesPresenter {
    List<TicketDataResponse> getListData() ;
    /**
     * isForceLoad is passed through to the interactor unchanged.
     */
    void getData(String category, String subCat, String filterType, String filterValue, Boolean isForceLoad);
}
