/*
 * Checks ticket coordinates through MapTicketInteractorImpl in two ways: one posts a JSON body,
 * the other queries by report id and kelurahan code. Both show progress first. On success both
 * pass the whole Retrofit Response to updateView and then close progress.
 */
package com.synovia.crmmobile.presenter.mapticket;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.interactor.mapticket.MapTicketInteractor;
import com.synovia.crmmobile.interactor.mapticket.MapTicketInteractorImpl;
import com.synovia.crmmobile.model.TicketMapResponse;
import com.synovia.crmmobile.presenter.mapticket.view.MapTicketView;
import com.synovia.crmmobile.utils.SessionHandler;

import retrofit2.Response;

public class MapTicketPresenterImpl implements MapTicketPresenter {

    private final Context context;
    private final MapTicketView vView;
    SessionHandler sessionHandler;
    MapTicketInteractor interactor;

    public MapTicketPresenterImpl(MapTicketView vView, Context context) {
        this.context = context;
        this.vView = vView;
        interactor = new MapTicketInteractorImpl(context);
        sessionHandler = SessionHandler.getInstance(context);
    }

    public void getCoordinationCek(String token, JsonObject dataGson) {
        vView.showProgres();

        interactor.cekCoordinatMaps(context, token, dataGson, new InteractorListener<Response<TicketMapResponse>>() {
            @Override
            public void onSuccess(Response<TicketMapResponse> response) {
                // The view gets the Retrofit Response wrapper rather than only its body, so it
                // reads the body itself and can also see the HTTP code.
                vView.updateView(response);
                vView.dismisProgres();

                Log.d("Sukses", "Sukses");
            }

            @Override
            public void onError(String message) {
                vView.dismisProgres();
                vView.showErrorMessage(message);
                Log.d("Err", "Error" + message);
            }
        });
    }

    @Override
    public void getCoordinationCekList(String token, String idReport, String kodeKelurahan) {
        vView.showProgres();

        interactor.cekCoordinatList(context, token, idReport, kodeKelurahan, new InteractorListener<Response<TicketMapResponse>>() {
            @Override
            public void onSuccess(Response<TicketMapResponse> response) {
                vView.updateView(response);
                vView.dismisProgres();

                Log.d("Sukses", "Sukses");
            }

            @Override
            public void onError(String message) {
                // On error this path only closes progress and logs, while getCoordinationCek also
                // passes the message to showErrorMessage.
                vView.dismisProgres();
                Log.d("Err", "Error" + message);

            }
        });
    }
}
