package com.synovia.crmmobile.presenter.listpetugas;

import com.synovia.crmmobile.model.ListPetugasDataResponse;

import java.util.List;

/**
 * Loads the officer list for the given source, token, position and hierarchy flag.
 */
public interface ListPetugasPresenter {
    void getData(String sumber, String token, double latitude, double longitude, boolean is_branch_hierichy);
    /**
     * Returns the last loaded list, or an empty list before the first success.
     */
    List<ListPetugasDataResponse> getListData();
}
