package com.synovia.crmmobile.presenter.DOINBACKGROUND.getversion;

/**
 * Single action that starts a version fetch; results reach the view through callbacks, not a
 * return value.
 */
public interface GetVersionPresenter {
    void getVersion();
}
