package com.synovia.crmmobile.utils.network;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.synovia.crmmobile.CrmApplication;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.apiservice.F5Interceptor;
import com.synovia.crmmobile.common.model.ErrorResponse;
import com.synovia.crmmobile.utils.SessionHandler;
import com.synovia.crmmobile.views.activity.NotAuthorizationActivity;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API services for a signed-in user. Besides F5Interceptor, its client runs a session
 * interceptor: a 401 reply opens NotAuthorizationActivity, and every reply updates the session's
 * HTML flags. Calls made without a valid session (login, push key) use
 * NetworkServicesFactoryWithoutIntercept instead.
 */
public class NetworkServicesFactory {

    /**
     * One client for every service this factory builds, created when the class is first used; the
     * session interceptor is added after F5Interceptor, so it sees each reply first.
     */
    private static final OkHttpClient CLIENT = clientBuilder()
            .addInterceptor(new SessionInterceptor())
            .build();

    /**
     * Callbacks run on the main thread, as Retrofit does on a device; set explicitly so it holds
     * wherever the platform is not detected as Android.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            // post only queues the command, so a callback runs after the main-thread work already
            // in progress, even when called from the main thread.
            new Handler(Looper.getMainLooper()).post(command);
        }
    };

    public static <S> S createService(Class<S> serviceClass) {
        return createService(CLIENT, serviceClass);
    }

    /**
     * The client part both factories share. F5Interceptor is added first, so it sees a reply after
     * any interceptor added later has.
     */
    static OkHttpClient.Builder clientBuilder() {
        return new OkHttpClient.Builder()
                .addInterceptor(new F5Interceptor());
    }

    /**
     * The base URL is the string resource base_url, read on every call.
     */
    static <S> S createService(OkHttpClient client, Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(CrmApplication.getContext().getString(R.string.base_url))
                .client(client)
                .callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Every call builds a new Retrofit and a new service object from the same shared client.
        return retrofit.create(serviceClass);
    }

    /**
     * Watches the replies of a signed-in session. The reply is passed on unchanged, so the caller
     * still gets its own failure callback.
     */
    private static class SessionInterceptor implements Interceptor {

        private static final int CODE_UNAUTHORIZED = 401;

        /**
         * The sentence gateway rejection pages carry, lower-cased (see F5Interceptor).
         */
        private static final String F5_MARK = "your support id is";

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The flags and the 401 check depend on the reply, so the request is sent first and
            // nothing is changed on the way out.
            Response response = chain.proceed(chain.request());
            // Read without consuming, so Retrofit still gets the whole body.
            String body = response.peekBody(Long.MAX_VALUE).string();
            Context context = CrmApplication.getContext();

            // The flags are updated for every status, including a 401, and before its screen
            // opens.
            updateHtmlFlags(SessionHandler.getInstance(context), body);
            if (response.code() == CODE_UNAUTHORIZED) {
                showNotAuthorization(context, response.code(), body);
            }
            return response;
        }

        /**
         * A body that starts with '<' is an HTML page instead of the API's JSON. It is a gateway
         * (F5) rejection when it carries the support ID sentence, otherwise some other page. The
         * flags are rewritten on every reply, so they always describe the latest one.
         */
        private void updateHtmlFlags(SessionHandler sessionHandler, String body) {
            // trim lets HTML with leading whitespace or line breaks still count; an empty body is
            // not HTML and resets all flags to false.
            boolean isHtml = body.trim().startsWith("<");
            // Lower-casing the body lets any casing of the sentence match F5_MARK, which is stored
            // lower-case.
            boolean isF5 = isHtml && body.toLowerCase().contains(F5_MARK);
            sessionHandler.updateIsHtml(isHtml);
            sessionHandler.updateIsF5(isF5);
            sessionHandler.updateIsOther(isHtml && !isF5);
            // Non-HTML replies store an empty string, so an older HTML page is never kept.
            sessionHandler.updateHtmlResponse(isHtml ? body : "");
        }

        /**
         * Opens the "not authorised" screen with the status code and the code and message of the
         * error body (the nested error's when present, as the decoders read them). A body that is
         * not JSON leaves both null.
         */
        private void showNotAuthorization(Context context, int code, String body) {
            String codeResponse = null;
            String message = null;
            try {
                // Gson returns null for an empty body, which leaves both values null without an
                // exception.
                ErrorResponse errorResponse = GsonFactory.createGson().fromJson(body, ErrorResponse.class);
                if (errorResponse != null) {
                    codeResponse = errorResponse.getCode();
                    message = errorResponse.getMessage();
                    // When the nested error is present, its values replace the top-level ones,
                    // even if they are null.
                    if (errorResponse.getErrorData() != null) {
                        codeResponse = errorResponse.getErrorData().getCode();
                        message = errorResponse.getErrorData().getMessage();
                    }
                }
            } catch (JsonParseException e) {
                // Not a JSON body: the screen shows the status code alone.
            }

            Intent intent = new Intent(context, NotAuthorizationActivity.class);
            // Started from the network thread with the application context, so it needs a task of
            // its own; SINGLE_TOP keeps the 401s of parallel calls from stacking the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The activity that opens reads these three keys; "code" is the HTTP status as an int.
            intent.putExtra("code", code);
            intent.putExtra("code_response", codeResponse);
            intent.putExtra("message", message);
            context.startActivity(intent);
        }
    }
}
