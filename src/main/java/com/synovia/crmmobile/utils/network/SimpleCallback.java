package com.synovia.crmmobile.utils.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splits Retrofit's onResponse by status: 2xx replies go to onHttpResponseSuccess, every other
 * status to onHttpResponseFailed. Transport and parse failures still arrive in onFailure, which
 * each caller implements.
 */
public abstract class SimpleCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // isSuccessful means a status from 200 to 299; any other code that reaches here, including
        // an unfollowed 3xx, counts as failed.
        if (response.isSuccessful()) {
            onHttpResponseSuccess(call, response);
        } else {
            onHttpResponseFailed(call, response);
        }
    }

    /**
     * A 2xx reply. The body may still be null when the server sent none.
     */
    protected abstract void onHttpResponseSuccess(Call<T> call, Response<T> response);

    /**
     * A non-2xx reply; its error body can be decoded with ErrorMessageDecoder.
     */
    protected abstract void onHttpResponseFailed(Call<T> call, Response<T> response);
}
