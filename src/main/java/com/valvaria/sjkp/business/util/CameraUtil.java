/*
 * Decodes a picked image into a Bitmap.
 */
package com.valvaria.sjkp.business.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

public class CameraUtil {

    /**
     * The image behind the uri, or null when it cannot be opened or decoded.
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
