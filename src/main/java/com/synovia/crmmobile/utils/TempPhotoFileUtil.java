package com.synovia.crmmobile.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the empty file a camera app writes a new photo into. The file lives in the app's own
 * external "Pictures" folder, which the FileProvider ("com.synovia.crmmobile.fileprovider")
 * shares, so no storage permission is needed to write it.
 */
public class TempPhotoFileUtil {

    private static final String TAG = "TempPhotoFileUtil";

    /**
     * Returns a new, empty, uniquely named JPEG file, or null when external storage is not
     * available or the file cannot be created.
     */
    public static File createUniqueFile(Context context) {
        // Null when shared storage is unmounted or otherwise unavailable; callers must handle the
        // null return.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            Log.e(TAG, "external storage is not available");
            return null;
        }
        // Locale.US keeps the stamp in ASCII digits whatever the device language. The stamp only
        // resolves to the second, but createTempFile puts a generated part between prefix and
        // suffix, so two photos in one second still get distinct files.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        try {
            return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
        } catch (IOException e) {
            Log.e(TAG, "cannot create photo file", e);
            return null;
        }
    }
}
