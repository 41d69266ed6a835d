/*
 * Contract for checking ticket coordinates, either with a JSON body or by report id and kelurahan
 * code.
 */
package com.synovia.crmmobile.presenter.mapticket;

import com.google.gson.JsonObject;

public interface MapTicketPresenter {
    void getCoordinationCek(String token, JsonObject dataGson);
    void getCoordinationCekList(String token, String idReport, String kodeKelurahan);
}
