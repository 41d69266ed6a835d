package com.synovia.crmmobile.utils;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

/**
 * Shrinks the completion photo off the main thread (see BitmapUtils) and hands the JPEG bytes
 * to the callback on the main thread. The callback gets null when the image could not be read.
 */
public class ResizeWorker extends AsyncTask<Void, Void, byte[]> {

    public interface Callback {
        void onResized(byte[] image);
    }

    // The application context, so a screen closed during the resize is not kept alive.
    private final Context context;
    private final Uri uri;
    private final Callback callback;

    public ResizeWorker(Context context, Uri uri, Callback callback) {
        this.context = context.getApplicationContext();
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    protected byte[] doInBackground(Void... voids) {
        // Runs on a background thread; the result may be null.
        return BitmapUtils.resizeAndGetAsJpegBytes(context, uri);
    }

    @Override
    protected void onPostExecute(byte[] image) {
        // Runs on the main thread. It is called with null as well, and not at all when the task
        // was cancelled.
        callback.onResized(image);
    }
}
