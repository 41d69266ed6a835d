/*
 * Stand-in for HtmlCompat (com.pixplicity, not served here), written from this app's calls.
 */
package com.pixplicity.htmlcompat;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML to styled text, handed on to the platform's android.text.Html.
 */
public class HtmlCompat {

    /**
     * flags are Html's FROM_HTML_* flags; before Android 7 the platform takes none, so they are
     * dropped there. The context is not needed by the platform parser.
     */
    public static Spanned fromHtml(Context context, String source, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, flags);
        }
        return Html.fromHtml(source);
    }
}
