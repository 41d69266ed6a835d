package com.synovia.crmmobile.utils.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson setup of the API layer, used by the Retrofit converter and the error decoders.
 */
public class GsonFactory {

    /**
     * Every model field carries @Expose, so only exposed fields are read and written.
     * The reader is lenient so that an HTML page in place of JSON fails as a parse error
     * (JsonSyntaxException) rather than as an IOException: callers tell the two apart, and for a
     * parse error they look at the HTML flags NetworkServicesFactory keeps in the session.
     */
    public static Gson createGson() {
        // A model field without @Expose is neither parsed nor sent. It raises no error, so a
        // missing annotation shows up only as a null or default value. Lenient mode also accepts
        // unquoted names and single-quoted strings.
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .setLenient()
                .create();
    }
}
