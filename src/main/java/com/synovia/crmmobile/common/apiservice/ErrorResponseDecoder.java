/*
 * Turns failed network calls into messages for display. getMessageFromRetrofitException maps a
 * thrown exception to a string resource by its type, while getErrorMessage decodes a
 * non-successful response's error body as ErrorResponse and lets codeMap replace the server's
 * message by error code. asObject decodes the same error body into any type the caller chooses.
 * All decoding shares one Gson, created through GsonFactory on first use when none was supplied.
 */
package com.synovia.crmmobile.common.apiservice;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.synovia.crmmobile.R;
import com.synovia.crmmobile.common.model.ErrorResponse;
import com.synovia.crmmobile.utils.network.GsonFactory;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

public class ErrorResponseDecoder {

    private static final Logger logger = LoggerFactory.getLogger(ErrorResponseDecoder.class);

    private Gson gson;
    private Context context;
    /**
     * Maps server error codes to messages that take precedence over whatever message the server
     * sent.
     */
    private Map<String, String> codeMap;

    public ErrorResponseDecoder(Context context, Gson gson, Map<String, String> codeMap) {
        this.gson = gson;
        this.context = context;
        this.codeMap = codeMap;
    }

    public ErrorResponseDecoder(Context context, Map<String, String> codeMap) {
        this(context, null, codeMap);
    }

    /**
     * Generates user-friendly error message based on fired exception during network request.
     *
     * @param error The <strong>Throwable</strong> received from the network request.
     * @return The user-friendly error message.
     */
    public String getMessageFromRetrofitException(Throwable error) {
        logger.debug("Retrofit exception", error);

        String message;

        try {
            // Rethrowing lets the catch clauses below dispatch on the exception's type;
            // F5RequestRejectedException, SocketTimeoutException, EOFException and
            // MalformedJsonException are all IOException subclasses, so they must stay ahead of
            // the IOException clause, which takes the rest, such as UnknownHostException.
            throw error;
        } catch (MalformedJsonException | JsonParseException mje) {
            message = context.getString(R.string.error_unexpected_response);
          } catch (NullPointerException ne) {
            message = context.getString(R.string.error_null_pointer_process_response);
        } catch (F5RequestRejectedException re) {
            // The support ID carried by the exception is placed into the shown message.
            message = context.getString(R.string.label_request_rejected, re.getSupportId());
        } catch (SocketTimeoutException se) {
            // Connect timeout
            message = context.getString(R.string.message_connection_timeout);
        } catch (EOFException eof) {
            // Empty message
            // OkHttp encounter unexpected end of stream.
            message = context.getString(R.string.error_incomplete_response);
        } catch (IOException ioe) {
            // IOException, no internet connection
            message = context.getString(R.string.message_connection_problem);
        } catch (Throwable e) {
            // Fall-back
            message = context.getString(R.string.message_unexpected_error, e.getClass().getSimpleName());
        }
        // Each catch clause assigns message; an IllegalStateException, for example, ends in the
        // fallback clause with "IllegalStateException" as the inserted name.
        return message;
    }

    public <T> T asObject(Response<?> response, Class<T> responseType) {
        T responseObject = null;

        try {
            // A missing error body throws NullPointerException, which is caught below along with
            // parse errors, so the result is then null.
            responseObject = getGson().fromJson(response.errorBody().charStream(), responseType);
        } catch (NullPointerException | JsonParseException jpe) {
            // Response cannot be parsed
            logger.debug("Failed to decode error response", jpe);
        }

        return responseObject;
    }

    /**
     * Generates user-friendly error message based on failed response.
     *
     * @param response The failed response.
     * @return The error message.
     */
    public String getErrorMessage(Response<?> response) {
        ErrorResponse errorResponse = decode(response);
        logger.debug("Error:{}", errorResponse);

        String message = null ;
        String code = null;
        if (errorResponse != null) {
            try {
                message = errorResponse.getMessage();
                code = errorResponse.getCode();
            } catch (Exception e) {
                // Response cannot be parsed, use fallback message
                Log.d("Err ",e.getMessage());
            }
        }

        // A nested errorData object, when present, overrides the top-level message and code.
        if (errorResponse != null && errorResponse.getErrorData() != null) {
            message = errorResponse.getErrorData().getMessage();
            code = errorResponse.getErrorData().getCode();
        }
        // A mapped code wins over both: if codeMap maps "E01" to "Session expired", that text is
        // returned whatever the server said.
        String msgMapped = codeMap.get(code);
        if (msgMapped != null) {
            message = msgMapped;
        }

        // When no source supplied a message, the text embeds the HTTP status, for example 500.
        return message == null ? context.getString(R.string.error_non_200_response, response.code()) : message;
    }

    private ErrorResponse decode(Response<?> response) {
        ErrorResponse errorResponse = null;
        try {
            // Only JSON parse errors are caught here, and they leave the result null.
            errorResponse = getGson().fromJson(response.errorBody().charStream(), ErrorResponse.class);
        } catch (JsonParseException jpe) {
            // Response cannot be parsed
        }
        return errorResponse;
    }

    private Gson getGson() {
        if (gson == null) {
            // Initialize Gson if not set
            gson = GsonFactory.createGson();
        }

        return gson;
    }
}
