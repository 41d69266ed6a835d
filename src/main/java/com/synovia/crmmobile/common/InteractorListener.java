/*
 * Callback receiving either an error message or a typed success result.
 */
package com.synovia.crmmobile.common;

public interface InteractorListener<T> {

    void onError(String message);

    void onSuccess(T response);
}
