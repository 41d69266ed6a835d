package com.synovia.crmmobile.presenter.getgeocoding;

/**
 * Resolves a report's coordinates into geocoding results and reports them to a view.
 */
public interface GetGeocodingPresenter {

    /**
     * The token and report id are passed through as they are.
     */
    void getGeocode(String token, String idReport);
}
