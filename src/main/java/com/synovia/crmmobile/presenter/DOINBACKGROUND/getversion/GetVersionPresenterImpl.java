/*
 * Connects a GetVersionView to a getversionInteractor. The constructor builds the interactor from
 * the given Context. getVersion asks the interactor for data and passes a listener. The listener
 * forwards a successful Retrofit response to updateView, or an error message to showSnackbar.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion;

import android.content.Context;

import com.synovia.crmmobile.interactor.DOINBACKGROUND.getversion.getversionInteractor;
import com.synovia.crmmobile.interactor.DOINBACKGROUND.getversion.getversionInteractorImpl;
import com.synovia.crmmobile.model.GetVersionResponse;
import com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion.view.GetVersionView;

import retrofit2.Response;

public class GetVersionPresenterImpl implements GetVersionPresenter {
    GetVersionView view;
    getversionInteractor interactor;
    Context context;

    /**
     * The same Context is stored for later getVersion calls and handed to the interactor's
     * constructor.
     */
    public GetVersionPresenterImpl(GetVersionView view, Context context) {
        this.context = context;
        this.view = view;
        interactor = new getversionInteractorImpl(context);
    }

    @Override
    public void getVersion() {
        // The anonymous listener captures this presenter's view. Whenever the interactor invokes
        // it, the view is updated, and nothing here cancels or guards against a gone view.
        interactor.getData(context, new getversionInteractor.ListenerGetData() {
            @Override
            public void onSuccess(Response<GetVersionResponse> response) {
                // The Response is passed on as is; no status or body check happens in this
                // presenter.
                view.updateView(response);
            }

            @Override
            public void onError(String error) {
                // The error text goes straight to the view for display, with no retry.
                view.showSnackbar(error);
            }

        });
    }
}
