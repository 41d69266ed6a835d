/*
 * Declares callbacks for loading dashboard status summaries. One request returns a single merged
 * list. The other returns the geo-tagging and ROP lists separately. Each listener gets either data
 * or an error message.
 */
package com.synovia.crmmobile.interactor.dashboard;

import android.content.Context;

import com.synovia.crmmobile.model.DashboardStatusResponse;

import java.util.List;

public interface SummaryStatusInteractor {

        public interface ListenerListData {
            void onSuccess(List<DashboardStatusResponse> report);

            void onError(String message);
        }

        public interface ListenerListData2 {
            void onSuccess(List<DashboardStatusResponse> listGeoTagging, List<DashboardStatusResponse> listRop);

            void onError(String message);
        }

    void getStatusAll(Context context, String token, ListenerListData listener);
    void getListData(Context context, String token, ListenerListData2 listener);

}
