/*
 * Declares an asynchronous fetch of a ListPetugasResponse. The result reaches the caller through
 * ListenerListData callbacks, not a return value.
 */
package com.synovia.crmmobile.interactor.listpetugas;

import android.content.Context;

import com.synovia.crmmobile.model.ListPetugasResponse;

public interface ListPetugasInteractor {

    interface ListenerListData{
        void onSuccess(ListPetugasResponse listPetugasResponse);
        void onError(String message);
    }

    void getListData(Context context,String params,String token,double geoLatitude,double geoLongitude,boolean isRep,ListenerListData listener);
}
