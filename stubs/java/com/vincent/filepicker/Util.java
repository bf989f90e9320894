/*
 * Stand-in for the file-picker library's Util (com.vincent.filepicker, not served): the Uri of a picked image,
 * a file Uri that ContentResolver.openInputStream can read.
 */
package com.vincent.filepicker;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class Util {

    public static Uri getImageContentUri(Context context, String path) {
        return Uri.fromFile(new File(path));
    }
}
