package com.synovia.crmmobile.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shrinks a photo before upload. Camera photos are several megabytes; the server only needs an
 * image a phone screen can show, so the longest side is cut down to MAX_SIZE pixels and the
 * result is sent as a JPEG.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";

    /** Longest side of the uploaded image, in pixels. */
    private static final int MAX_SIZE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * Reads the image behind the URI (a content:// URI of the FileProvider or a file:// URI),
     * scales it so its longest side is at most MAX_SIZE, turns it upright as its EXIF orientation
     * says, and returns it as JPEG bytes. Returns null when the image cannot be read.
     */
    public static byte[] resizeAndGetAsJpegBytes(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try {
            // First pass: only the size, to pick a power-of-two sample size that decodes a bitmap
            // not much larger than needed.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // Each pass opens a new stream because decoding consumes it. The URI is therefore read
            // three times and must stay readable for all three.
            try (InputStream in = resolver.openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // When the stream is not an image, the bounds pass leaves these at -1 instead of
            // throwing.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                Log.e(TAG, "not an image: " + uri);
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // For example, 4000x3000 gives 2 and decodes to 2000x1500, well under the full-size
            // memory cost.
            options.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight);
            Bitmap bitmap;
            try (InputStream in = resolver.openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                Log.e(TAG, "cannot decode image: " + uri);
                return null;
            }

            int orientation;
            try (InputStream in = resolver.openInputStream(uri)) {
                // Read separately because BitmapFactory ignores EXIF. A missing tag counts as
                // normal, which means no rotation.
                orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
            }

            Bitmap result = scaleAndRotate(bitmap, rotationDegrees(orientation));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            return out.toByteArray();
        } catch (IOException e) {
            Log.e(TAG, "cannot read image: " + uri, e);
            return null;
        }
    }

    private static int sampleSize(int width, int height) {
        int sampleSize = 1;
        // Doubles only while one more halving still leaves the longest side at least MAX_SIZE, so
        // the decoded side ends up between MAX_SIZE and twice it. For 4000: 4000/2 = 2000 ≥ 1280
        // gives 2, and 4000/4 = 1000 < 1280 stops the loop. Any side up to 2559 keeps 1.
        while (Math.max(width, height) / (sampleSize * 2) >= MAX_SIZE) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    private static int rotationDegrees(int orientation) {
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                // Mirrored and transposed orientations also land here and are left unrotated.
                return 0;
        }
    }

    /**
     * The decoded bitmap can still be up to twice MAX_SIZE; this scales it to the exact limit
     * and applies the rotation in the same step.
     */
    private static Bitmap scaleAndRotate(Bitmap bitmap, int degrees) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // For example, 2000x1500 gives 1280/2000 = 0.64, so 1280x960. Rotation does not change the
        // longest side, so the limit still holds afterwards.
        float scale = longest > MAX_SIZE ? (float) MAX_SIZE / longest : 1f;
        if (scale == 1f && degrees == 0) {
            // The decoded bitmap itself is returned, not a copy, when nothing needs changing.
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
