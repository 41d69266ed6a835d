/*
 * Checks three network rules under Robolectric: how ErrorMessageDecoder turns error replies into
 * texts for the user, how the client from NetworkServicesFactory raises F5RequestRejectedException
 * on gateway block pages and how ErrorResponseDecoder words that exception, and how SimpleCallback
 * routes a reply to its success, failed or failure hook. The decoder cases build replies locally.
 * The gateway cases answer inside the client through an interceptor. The callback test uses the
 * shared server from AppTest and stops it as its last step, so the offline case has to stay at the
 * end.
 */
package com.synovia.crmmobile.utils.network;

import android.app.Application;

import com.google.gson.JsonObject;
import com.synovia.crmmobile.AppTest;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;
import com.synovia.crmmobile.common.apiservice.F5RequestRejectedException;
import com.synovia.crmmobile.model.LoginResponse;
import com.synovia.crmmobile.model.RemovekeyResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The rules the network calls rest on: error texts, gateway rejections, callback dispatch. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest extends AppTest {

    /**
     * Expected texts are read from this application's resources, so they follow whatever locale
     * the test runs under.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Retrofit's Response.error rejects status codes below 400, so every status passed here must
     * be 400 or higher.
     */
    private static Response<Object> refused(int status, String body) {
        return Response.error(status, ResponseBody.create(MediaType.get("application/json"), body));
    }

    @Test
    public void errorBodiesDecodeToTexts() {
        // Only codes in this map get an app text; the other cases show that an unmapped code falls
        // back to the server's own message.
        Map<String, String> codes = new HashMap<>();
        codes.put("PasswordNotMatch", app.getString(R.string.error_login_password_incorrect));
        codes.put("UserNotFound", app.getString(R.string.error_user_not_found));
        ErrorMessageDecoder decoder = new ErrorMessageDecoder(app, codes);

        // The code is mapped, so the server's message is ignored and the mapped text comes back.
        assertEquals(app.getString(R.string.error_login_password_incorrect),
                decoder.getErrorMessage(refused(400, "{\"code\":\"PasswordNotMatch\",\"message\":\"Password tidak cocok\"}")));
        // StatusFalse is not in the map, so the message field of the body is returned as is.
        assertEquals("Laporan sudah ditindaklanjuti petugas lain",
                decoder.getErrorCodeMap(refused(409, "{\"code\":\"StatusFalse\",\"message\":\"Laporan sudah ditindaklanjuti petugas lain\"}")));
        // The outer code NotFound is unmapped but the nested error's UserNotFound is mapped, and
        // the mapped text wins, so the nested object is consulted.
        assertEquals(app.getString(R.string.error_user_not_found),
                decoder.getErrorMessage(refused(404, "{\"code\":\"NotFound\",\"message\":\"luar\",\"error\":{\"code\":\"UserNotFound\",\"message\":\"dalam\"}}")));
        // The outer code is mapped here, yet the unmapped inner TokenExpired decides and its
        // message is returned, so the nested error takes precedence over the outer one.
        assertEquals("Token tidak berlaku",
                decoder.getErrorMessage(refused(401, "{\"code\":\"UserNotFound\",\"message\":\"luar\",\"error\":{\"code\":\"TokenExpired\",\"message\":\"Token tidak berlaku\"}}")));
        // With an empty body no code can be read, so the generic text is filled in with the
        // status, here 500.
        assertEquals(app.getString(R.string.error_non_200_response, 500), decoder.getErrorMessage(refused(500, "")));
        // A body that is not JSON takes the same fallback as an empty one.
        assertEquals(app.getString(R.string.error_non_200_response, 502),
                decoder.getErrorMessage(refused(502, "<html><body>Bad Gateway</body></html>")));
    }

    /** The body of a reply passed through the app's client, which answers it without a network. */
    private static String through(int status, String type, String body, Headers headers) throws IOException {
        // The added interceptor answers without calling proceed, so the URL is never contacted;
        // interceptors the builder already holds run before it and see this reply on its way back.
        return NetworkServicesFactory.clientBuilder()
                .addInterceptor(chain -> new okhttp3.Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(status)
                        .message("reply")
                        .headers(headers)
                        .body(ResponseBody.create(MediaType.get(type), body))
                        .build())
                .build()
                .newCall(new Request.Builder().url("http://127.0.0.1/report/open").build())
                .execute()
                .body()
                .string();
    }

    /**
     * Returns the exception the client raised. Any other IOException becomes an AssertionError, a
     * reply that gets through fails the test, and the final return only satisfies the compiler.
     */
    private static F5RequestRejectedException rejected(int status, String type, String body, Headers headers) {
        try {
            through(status, type, body, headers);
        } catch (F5RequestRejectedException e) {
            return e;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        fail("not rejected");
        return null;
    }

    @Test
    public void gatewayRejectionsAreRaised() throws IOException {
        // No header is given here, so the support ID 987654321 can only come from the page text.
        String page = "<html><body>The requested URL was rejected. Your support ID is: 987654321</body></html>";
        // A status of 555 with an HTML page and an X-Support-ID header is rejected, and the ID is
        // taken from the header because the page holds none.
        assertEquals("4242", rejected(555, "text/html", "<html>blocked</html>", Headers.of("X-Support-ID", "4242")).getSupportId());
        // Status 200 does not exempt a block page; detection goes by the content.
        F5RequestRejectedException e = rejected(200, "text/html", page, Headers.of());
        assertEquals("987654321", e.getSupportId());
        // The decoder puts the support ID into label_request_rejected.
        assertEquals(app.getString(R.string.label_request_rejected, "987654321"),
                new ErrorResponseDecoder(app, new HashMap<>()).getMessageFromRetrofitException(e));

        String json = "{\"message\":\"your support id is: 1\"}";
        // The same phrase in a JSON body passes through unchanged, so only HTML bodies are
        // examined.
        assertEquals(json, through(200, "application/json", json, Headers.of()));
        // A 404 HTML page passes through even with the header, so the header alone does not
        // trigger a rejection at every status.
        assertEquals("<html>Not Found</html>", through(404, "text/html", "<html>Not Found</html>", Headers.of("X-Support-ID", "5")));
    }

    /** Names the branch SimpleCallback chose. */
    private static class Recorder<T> extends SimpleCallback<T> {
        /**
         * Written by whichever hook ran and polled by await; it stays null until the call
         * completes.
         */
        String result;

        @Override
        protected void onHttpResponseSuccess(Call<T> call, Response<T> response) {
            result = "success " + response.code();
        }

        @Override
        protected void onHttpResponseFailed(Call<T> call, Response<T> response) {
            result = "failed " + response.code();
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            result = "failure " + t.getClass().getSimpleName();
        }
    }

    @Test
    public void simpleCallbackSplitsByStatus() {
        // This service is built without the session interceptor, as the next case depends on.
        NetworkServices services = NetworkServicesFactoryWithoutIntercept.createService(NetworkServices.class);
        JsonObject body = new JsonObject();
        body.addProperty("username", "lurah");
        body.addProperty("password", "rahasia123");
        Recorder<LoginResponse> login = new Recorder<>();
        // enqueue returns at once, and await blocks the test until a hook has filled the recorder.
        services.login(body).enqueue(login);
        await(() -> login.result != null);
        assertEquals("success 200", login.result);

        // A stale token on a call made without the session interceptor stays with the caller.
        Recorder<RemovekeyResponse> save = new Recorder<>();
        services.saveKey("token-kedaluwarsa", new JsonObject()).enqueue(save);
        await(() -> save.result != null);
        assertEquals("failed 401", save.result);
        // Nothing started an activity on the 401, so the reply reached onHttpResponseFailed
        // without any redirect.
        assertNull(shadowOf(app).peekNextStartedActivity());

        // With the server down the next connection is refused, and since the server stays down for
        // the rest of the method, this case must be last.
        server.stop();
        Recorder<LoginResponse> offline = new Recorder<>();
        services.login(body).enqueue(offline);
        await(() -> offline.result != null);
        // A refused connection never produces a response, so onFailure runs with ConnectException
        // instead of the failed hook.
        assertEquals("failure ConnectException", offline.result);
    }
}
