// Stand-in for the PictureSelector library's PictureFileUtils (com.luck.picture.lib.tools):
// clears the selector's cache folder, where compressed copies of picked files are kept.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_selector").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
