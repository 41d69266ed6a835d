/*
 * Loads pages of notifications through NotificationInteractorImpl and pushes them to a
 * NotificationView. getDataNotification shows progress, fetches a page, and on success replaces
 * the view's list and switches the empty-state view. getDataNotificationMore fetches a further
 * page without showing progress and hands it to updateDataListMore. Both success paths overwrite
 * listNotification with the page just received, which getListNotification returns.
 */
package com.synovia.crmmobile.presenter.listnotification;

import android.content.Context;

import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.listnotification.NotificationInteractor;
import com.synovia.crmmobile.interactor.listnotification.NotificationInteractorImpl;
import com.synovia.crmmobile.model.ListNotificationDataResponse;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.presenter.listnotification.view.NotificationView;

import java.util.ArrayList;
import java.util.List;

public class NotificationPresenterImpl implements NotificationPresenter {
    private Context context;
    private List<ListNotificationDataResponse> listNotification;
    private NotificationView notificationView;
    private NotificationInteractor interactor;

    public NotificationPresenterImpl(final NotificationView notificationView, Context context) {
        this.context = context;
        this.notificationView = notificationView;
        this.listNotification = new ArrayList<>();
        this.interactor = new NotificationInteractorImpl(context);
    }

    @Override
    public List<ListNotificationDataResponse> getListNotification() {
        // Holds only the most recently delivered page, not the pages combined; it is an empty list
        // until a first success.
        return listNotification;
    }

    @Override
    public void getDataNotification(String token, int page, String appId, String userId) {
        // Progress shown here is dismissed in both callbacks of onGetListNotification.
        notificationView.showProgress();
        interactor.getListNotification(context, token, page, appId, userId, onGetListNotification());
    }

    private InteractorListener<ListNotificationResponse> onGetListNotification() {
        return new InteractorListener<ListNotificationResponse>() {
            @Override
            public void onSuccess(ListNotificationResponse listNotificationResponse) {
                notificationView.dismissProgress();
                listNotification = listNotificationResponse.getData();
                notificationView.updateDataList(listNotification);
                // Checked after the list is pushed, so an empty first page still clears the view's
                // list before the empty state shows.
                if (listNotificationResponse.getData().size() > 0){
                    notificationView.hideNothingData();
                }else {
                    notificationView.showNothingData();
                }
            }

            @Override
            public void onError(String msg) {
                notificationView.dismissProgress();
                // The failure message goes to both showError and a snackbar.
                notificationView.showError(msg);
                notificationView.showSnackBar(msg);
            }
        };
    }

    @Override
    public void getDataNotificationMore(String token, int page, String appId, String userId) {
        // No progress is shown for paging, though the success callback still calls
        // dismissProgress.
        interactor.getListNotification(context, token, page, appId, userId, onGetListNotificationLoadMore());
    }

    private InteractorListener<ListNotificationResponse> onGetListNotificationLoadMore() {
        return new InteractorListener<ListNotificationResponse>() {
            @Override
            public void onSuccess(ListNotificationResponse listNotificationResponse) {
                notificationView.dismissProgress();
                listNotification = listNotificationResponse.getData();
                notificationView.updateDataListMore(listNotification);
            }


            @Override
            public void onError(String msg) {
                // A failed page shows only a snackbar; progress and the current list are left as
                // they are.
                notificationView.showSnackBar(msg);
            }
        };
    }
}
