/*
 * Loads list data and keeps the latest result, in one of two response shapes selected by a flag.
 */
package com.synovia.crmmobile.presenter.listskpd;

import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.SkpdResponse;

import java.util.List;

public interface ListSkpdPresenter {

  List<ListSkpdKoordinasiDataResponse> getListData();

  List<SkpdResponse> getListDataBeginArray();

  void getData(String source, String status, String token, String param, boolean beginArray);
}
