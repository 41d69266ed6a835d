/*
 * Fetches a notification count and reports it to a CountNotificationView. getCountNotif shows
 * progress, then calls the interactor's getCountNotification. On success, its listener dismisses
 * progress and passes on the ListNotificationResponse.
 */
package com.synovia.crmmobile.presenter.countnotification;

import android.content.Context;

import com.synovia.crmmobile.interactor.listnotification.NotificationInteractor;
import com.synovia.crmmobile.interactor.listnotification.NotificationInteractorImpl;
import com.synovia.crmmobile.model.ListNotificationResponse;
import com.synovia.crmmobile.presenter.countnotification.view.CountNotificationView;

public class CountNotificationPresenterImpl  implements CountNotificationPresenter {

    Context context;
    CountNotificationView view;
    NotificationInteractor interactor;

    public CountNotificationPresenterImpl(CountNotificationView view, Context context) {
        this.context = context;
        this.view = view;
        interactor = new NotificationInteractorImpl(context);

    }

    @Override
    public void getCountNotif(String token, String appId, String iduser) {
        view.showProgresCountNotif();
        interactor.getCountNotification(context, token, appId, iduser, new NotificationInteractor.ListenerNotification() {
            @Override
            public void onSuccess(ListNotificationResponse response) {
                // Progress is dismissed before the count is delivered, which is the reverse of the
                // report lookup presenter's order.
                view.dismisProgresCountNotif();
                view.cekCountNotif(response);
            }

            @Override
            public void onError(String message) {
                // On "nothing" only failedCekCountNotif is called, and progress is not dismissed
                // here. Any other error text only dismisses progress and is not passed to the
                // view.
                if (message.equals("nothing")){
                    view.failedCekCountNotif();
                }else {
                    view.dismisProgresCountNotif();
                }
            }
        });
    }
}
