/*
 * Declares two asynchronous coordinate checks that report a TicketMapResponse, wrapped in its
 * Retrofit Response, to an InteractorListener; one posts a JSON body, the other sends report and
 * area identifiers.
 */
package com.synovia.crmmobile.interactor.mapticket;

import android.content.Context;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.common.InteractorListener;
import com.synovia.crmmobile.model.TicketMapResponse;

import retrofit2.Response;

public interface MapTicketInteractor {

    void cekCoordinatMaps(Context context, String token, JsonObject body, InteractorListener<Response<TicketMapResponse>> listener);

    void cekCoordinatList(Context context, String token, String idReport, String kodeKelurahan, InteractorListener<Response<TicketMapResponse>> listener);
}
