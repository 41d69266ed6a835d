/*
 * Requests pages of call-center list data by token and page number and exposes the loaded list.
 */
package com.synovia.crmmobile.presenter.listcc112;

import com.synovia.crmmobile.model.ListCallcenterDataResponse;

import java.util.List;

public interface ListCc112Presenter {

    List<ListCallcenterDataResponse> getListData();

    void getData(String token, int page);

    void getDataMore(String token, int page);
}
