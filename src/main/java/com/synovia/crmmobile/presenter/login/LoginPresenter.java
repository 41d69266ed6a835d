/*
 * Contract for starting a login with credentials and device details.
 */
package com.synovia.crmmobile.presenter.login;

public interface LoginPresenter <C>{
    void login(String username, String password, String deviceName, String deviceManufacturer, String osVersion);
}
