package com.synovia.crmmobile.utils.network;

import okhttp3.OkHttpClient;

/**
 * Builds the API services for calls made outside a valid session: login, and saving or removing
 * the push key (also sent while logging out). Same client as NetworkServicesFactory without its
 * session interceptor, so a 401 here is left to the caller instead of opening
 * NotAuthorizationActivity.
 */
public class NetworkServicesFactoryWithoutIntercept {

    /**
     * This is a separate client that has only F5Interceptor and no session interceptor; it is
     * built once, on first use.
     */
    private static final OkHttpClient CLIENT = NetworkServicesFactory.clientBuilder().build();

    public static <S> S createService(Class<S> serviceClass) {
        return NetworkServicesFactory.createService(CLIENT, serviceClass);
    }
}
