package com.synovia.crmmobile.utils.network;

import android.content.Context;

import com.synovia.crmmobile.common.apiservice.ErrorResponseDecoder;

import java.util.Map;

import retrofit2.Response;

/**
 * Error texts for refused requests, decoded the same way as ErrorResponseDecoder (whose
 * getErrorMessage and getMessageFromRetrofitException it inherits): the error body is read as
 * ErrorResponse, a code found in codeMap gives the mapped text, otherwise the server's message is
 * used, and without either the text names the HTTP status.
 */
public class ErrorMessageDecoder extends ErrorResponseDecoder {

    public ErrorMessageDecoder(Context context, Map<String, String> codeMap) {
        // Both arguments go straight to ErrorResponseDecoder, which does all the decoding.
        super(context, codeMap);
    }

    /**
     * The text for the server's error code, which the follow-up and ticket forms show under the
     * status code ("409\n " + text). A code in codeMap gives its mapped text (e.g. StatusFalse), any
     * other code the server's message, and with neither a text naming the status.
     */
    public String getErrorCodeMap(Response<?> response) {
        // Returns exactly what getErrorMessage returns; this method adds only the name the forms
        // call.
        return getErrorMessage(response);
    }
}
