/*
 * Callbacks that receive a key request's parsed response or an error message to display.
 */
package com.synovia.crmmobile.presenter.DOINBACKGROUND.removekey.view;

import com.synovia.crmmobile.model.RemovekeyResponse;

public interface RemoveKeyView {
    void afterRemoveKey(RemovekeyResponse response);
    void showSnackbar(String message);
}
