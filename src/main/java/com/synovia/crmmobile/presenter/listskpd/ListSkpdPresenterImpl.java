/*
 * Loads list data through an interactor and pushes the result to a view. getData shows progress
 * and, depending on beginArray, starts one of two interactor calls. Each call gets its own
 * listener, and the listener hides progress, then either shows the error message or stores the
 * response and updates rows and the empty state.
 */
package com.synovia.crmmobile.presenter.listskpd;

import android.content.Context;

import com.synovia.crmmobile.interactor.listskpd.ListSkpdInteractor;
import com.synovia.crmmobile.interactor.listskpd.ListSkpdInteractorImpl;
import com.synovia.crmmobile.model.ListSkpdKoordinasiDataResponse;
import com.synovia.crmmobile.model.ListSkpdKoordinasiResponse;
import com.synovia.crmmobile.model.SkpdResponse;
import com.synovia.crmmobile.presenter.listskpd.view.ListSkpdView;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ListSkpdPresenterImpl implements ListSkpdPresenter {

  private static final Logger logger = LoggerFactory.getLogger(ListSkpdPresenterImpl.class);

  private Context context;
  private ListSkpdView dataView;
  /**
   * Both lists start empty and are replaced, not appended to, when a request succeeds, so the
   * getters return the latest response.
   */
  private List<ListSkpdKoordinasiDataResponse> listData;
  private List<SkpdResponse> listDataBeginArray;
  private ListSkpdInteractor interactor;

  public ListSkpdPresenterImpl(ListSkpdView dataView, Context context) {
    this.context = context;
    this.dataView = dataView;
    listData = new ArrayList<>();
    listDataBeginArray = new ArrayList<>();
    interactor = new ListSkpdInteractorImpl(context);
  }

  @Override
  public List<ListSkpdKoordinasiDataResponse> getListData() {
    return listData;
  }

  @Override
  public List<SkpdResponse> getListDataBeginArray() {
    return listDataBeginArray;
  }

  @Override
  public void getData(
      String source,
      String status,
      String token,
      String param,
      boolean beginArray
  ) {
    // Every listener callback, success or error, calls dismissProgress to undo this.
    dataView.showProgress();
    if (beginArray) {
      interactor.getListDataBeginArray(context,
          source,
          status,
          token,
          param,
          onGetListDataBeginArray());
    } else {
      interactor.getListData(context, source, status, token, param, onGetListData());
    }
  }

  /**
   * A new listener is made for each request, and it writes into the presenter's fields when it
   * completes.
   */
  private ListSkpdInteractor.ListenerListData onGetListData() {
    return new ListSkpdInteractor.ListenerListData() {

      @Override
      public void onError(String message) {
        logger.debug("Load error: {}", message);
        dataView.dismissProgress();
        dataView.showSnackBar(message);
      }

      @Override
      public void onSuccess(ListSkpdKoordinasiResponse response) {
        dataView.dismissProgress();
        // Replaces the stored reference, so lists returned by getListData before this call keep
        // the old data.
        listData = response.getData();
        // Rows are updated even when the response is empty, so an empty reply also clears the
        // shown rows before the empty state appears.
        dataView.updateDataList(listData);
        if (response.getData().size() > 0) {
          dataView.hideNothingData();
          logger.debug("Load laporan success: {}", listData);
        } else {
          dataView.showNothingData();
          logger.debug("Load laporan null: {}", listData);
        }
      }
    };
  }

  private ListSkpdInteractor.ListenerListDataBeginArray onGetListDataBeginArray() {
    return new ListSkpdInteractor.ListenerListDataBeginArray() {
      @Override
      public void onError(String message) {
        logger.debug("Load dialy brief error: {}", message);
        dataView.dismissProgress();
        dataView.showSnackBar(message);
      }

      @Override
      public void onSuccess(List<SkpdResponse> response) {
        dataView.dismissProgress();
        // Works like the other listener but stores the plain array and updates the view through
        // its array method.
        listDataBeginArray = response;
        dataView.updateDataListBeginArray(listDataBeginArray);
        if (response.size() > 0) {
          dataView.hideNothingData();
          logger.debug("Load laporan success: {}", listData);
        } else {
          dataView.showNothingData();
          logger.debug("Load laporan null: {}", listData);
        }
      }
    };
  }
}
