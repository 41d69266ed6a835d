/*
 * Declares an asynchronous fetch of a ticket's call-center status log, with a nested listener that
 * receives either the parsed response or an error string.
 */
package com.synovia.crmmobile.interactor.statuslogcc112;

import android.content.Context;

import com.synovia.crmmobile.model.Statuslogcc112Response;

public interface StatusLogCc112Interactor {

    void getListStatusLog(Context context, String access_token, String nopel, ListenerListStatusLog listener);


    interface ListenerListStatusLog {
        void onSuccess(Statuslogcc112Response statuslogResponse);

        void onError(String errorMessage);
    }
}
