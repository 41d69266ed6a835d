/*
 * Declares an asynchronous fetch of map report data selected by source and status strings,
 * delivered to the listener as a MapResponse or an error message.
 */
package com.synovia.crmmobile.interactor.mapreport;

import android.content.Context;

import com.synovia.crmmobile.model.MapResponse;

public interface MapReportInteractor {

    interface ListenerListReport {
        void onSuccess(MapResponse data);

        void onError(String message);
    }

    void getListReport(Context context,
                       String source,
                       String status,
                       String token,
                       ListenerListReport listener);
}
