package com.synovia.crmmobile.presenter.followup;

import com.synovia.crmmobile.model.LabelCategoriesResponse;

import java.util.List;

/**
 * Loads label categories for one report category.
 */
public interface LabelCategoriesPresenter {
    List<LabelCategoriesResponse> getListData();
    /**
     * idCategory is the category id of the report.
     */
    void getData(String token, int idCategory);
}
