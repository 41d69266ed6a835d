package com.synovia.crmmobile.presenter.getgeocoding;

/**
 * Resolves coordinates into geocoding results and reports them to a view.
 */
public interface GetGeocodingPresenter {

    /**
     * Coordinates are passed through as strings.
     */
    void getGeocode(String latitude, String longitude);
}
