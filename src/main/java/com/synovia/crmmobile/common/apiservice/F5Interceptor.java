/*
 * Checks every HTTP response for a request-rejection page and turns it into an
 * F5RequestRejectedException, which is an IOException, so the call fails instead of delivering the
 * page. Two cases count: status 555 with a non-empty X-Support-ID header, and status 200 with a
 * non-JSON body containing "your support id is: " followed by digits. Other responses pass on with
 * the same code, headers and body.
 */
package com.synovia.crmmobile.common.apiservice;

import android.util.Log;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class F5Interceptor implements Interceptor {

    /**
     * Error HTTP response code returned by F5.
     */
    private static final int BLOCKED_RESPONSE_CODE = 555;

    /**
     * Pattern which is used to search support ID from response's body.
     */
    private static final String PATTERN = "your support id is: (\\d+)";

    private static final Logger logger = LoggerFactory.getLogger(F5Interceptor.class);

    private Pattern pattern;

    public F5Interceptor() {
        pattern = Pattern.compile(PATTERN);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        int code = response.code();

        Log.d("F5Intercept",String.valueOf(code));


        ResponseBody body = response.body();
        Headers headers = response.headers();

        // Reading the body as a string consumes it, so the response is rebuilt below with a new
        // body made from that string.
        String responseBody = body.string();
        MediaType contentType = body.contentType();

        mayHandleF5Response(code, headers, responseBody, contentType);

        return response.newBuilder()
                .code(code)
                .headers(headers)
                .body(ResponseBody.create(contentType, responseBody))
                .build();
    }

    private void mayHandleF5Response(int code, Headers headers, String responseBody,
                                     MediaType contentType) throws IOException {

        String supportId = headers.get("X-Support-ID");
        // Example: status 555 with an X-Support-ID header of 12345 throws with support ID 12345.
        if (code == BLOCKED_RESPONSE_CODE && supportId != null && supportId.length() > 0) {
            throw new F5RequestRejectedException(responseBody, supportId, "Request rejected by F5");
        }

        if (code != 200) {
            return;
        }
        // A 200 response with no content type is never scanned.
        if (contentType != null && contentType.type() != null) {
            if (contentType.type().equals("application") && contentType.subtype().equals("json")) {
                return;
            }
            // Lowercasing lets "Your Support ID is: 987654" match the lowercase pattern, giving
            // 987654 as the support ID.
            String lowerBody = responseBody.toLowerCase();
            Matcher matcher = pattern.matcher(lowerBody);
            if (!matcher.find()) {
                return;
            }

            String originalSupportId = matcher.group(1);
            if (originalSupportId == null || originalSupportId.length() == 0) {
                return;
            }

            throw new F5RequestRejectedException(responseBody,
                    originalSupportId, "Request rejected by F5");

        }
    }
}
