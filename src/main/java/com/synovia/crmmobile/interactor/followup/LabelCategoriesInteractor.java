/*
 * Contract for fetching label categories with a token; ListenerListData gets the list or an error
 * message.
 */
package com.synovia.crmmobile.interactor.followup;

import android.content.Context;

import com.synovia.crmmobile.model.LabelCategoriesResponse;

import java.util.List;

/**
 * Loads the label categories for a given category id.
 */
public interface LabelCategoriesInteractor {

    void getListData(Context context, int idCategory, String token, ListenerListData listenerListData);

    interface ListenerListData {
        void onSuccess(List<LabelCategoriesResponse> data);

        void onError(String message);
    }

}
