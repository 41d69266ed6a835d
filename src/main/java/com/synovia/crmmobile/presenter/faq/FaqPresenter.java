package com.synovia.crmmobile.presenter.faq;

import com.synovia.crmmobile.model.FaqResponse;

import java.util.List;

/**
 * Gives the FAQ list the view shows and loads it under the session token.
 */
public interface FaqPresenter {
    List<FaqResponse> getListData();

    void getData(String token);
}
