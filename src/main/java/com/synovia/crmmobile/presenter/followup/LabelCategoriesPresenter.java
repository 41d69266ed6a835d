package com.synovia.crmmobile.presenter.followup;

import com.synovia.crmmobile.model.LabelCategoriesResponse;

import java.util.List;

/**
 * Loads label categories for one spajCode.
 */
public interface LabelCategoriesPresenter {
    List<LabelCategoriesResponse> getListData();
    /**
     * The second value is passed on as the label type.
     */
    void getData(String spajCode, int typeLabel);
}
