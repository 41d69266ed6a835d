package com.synovia.crmmobile.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

/**
 * Turns the URI of a picked gallery image into the file path of the image, by asking the media
 * store for its DATA column. There is one method per Android generation, because the way a
 * picked image is addressed changed over time.
 */
public class RealPathUtil {

    /**
     * Android 4.4 and later: a picker may return a document URI (for example
     * "content://com.android.providers.media.documents/document/image:42"), whose id names the
     * row in the media store. Plain content URIs are looked up directly, and file URIs already
     * hold the path.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // The document id has the form "<type>:<id>".
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            // Only the images table is searched, so the id must belong to an image. It is passed
            // as a selection argument matched against the row's _ID.
            return queryData(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media._ID + "=?", new String[]{id});
        }
        // A file URI needs no lookup, because its path is the answer.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other URI is asked for DATA as it is; a provider without that column makes readData
        // throw.
        return queryData(context, uri, null, null);
    }

    /**
     * Android 3.0 to 4.3: the picker returns a media store URI, read through a loader.
     */
    public static String getRealPathFromURI_API11to18(Context context, Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        CursorLoader cursorLoader = new CursorLoader(context, contentUri, proj, null, null, null);
        // loadInBackground runs the query synchronously on the calling thread.
        Cursor cursor = cursorLoader.loadInBackground();
        return readData(cursor);
    }

    /**
     * Before Android 3.0: the picker returns a media store URI, queried directly.
     */
    public static String getRealPathFromURI_BelowAPI11(Context context, Uri contentUri) {
        return queryData(context, contentUri, null, null);
    }

    private static String queryData(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, selection, selectionArgs, null);
        return readData(cursor);
    }

    /**
     * The DATA column of the first row, or null when nothing was found; closes the cursor.
     */
    private static String readData(Cursor cursor) {
        // A provider that cannot be reached gives a null cursor.
        if (cursor == null) {
            return null;
        }
        try {
            // Throws IllegalArgumentException when the cursor has no DATA column; the finally
            // block still closes the cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // Only the first row is read, and an empty result gives null.
            return cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
        } finally {
            cursor.close();
        }
    }
}
