/*
 * Declares an asynchronous fetch of a report status log, with the endpoint chosen by a type string
 * and a nested listener that receives the parsed response or an error text.
 */
package com.synovia.crmmobile.interactor.statuslogreport;

import android.content.Context;

import com.synovia.crmmobile.model.ListReportStatusLogResponse;

public interface StatusLogInteractor {

    void getListStatusLog (Context context, String access_token, String types, String nopel , ListenerListStatusLog listener);


    interface ListenerListStatusLog{
        void onSuccess(ListReportStatusLogResponse statuslogResponse);

        void onError(String errorMessage);
    }
}
