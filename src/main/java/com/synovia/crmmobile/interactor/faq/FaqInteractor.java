/*
 * Contract for fetching the FAQ list with a token; the listener gets either the list or an error
 * message.
 */
package com.synovia.crmmobile.interactor.faq;

import android.content.Context;

import com.synovia.crmmobile.model.FaqResponse;

import java.util.List;

public interface FaqInteractor {

    void getData(Context context, String token, ListenerGetData listenerGetData);

    interface ListenerGetData {
        void onSuccess(List<FaqResponse> faqResponse);

        void onError(String message);
    }



}
