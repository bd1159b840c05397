// Stand-in for PictureSelector 2.x (LuckSiege; the served 2.7.3/3.x lack these members):
// com.luck.picture.lib.tools.PictureFileUtils, the picture cache folder: where it is and emptying it.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureFileUtils {

    public static String getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    /** Deletes the files of the picture cache folder. */
    public static void deleteCacheDirFile(Context context) {
        deleteFiles(new File(getDiskCacheDir(context)));
    }

    /** Deletes the files of the app's external cache folder. */
    public static void deleteExternalCacheDirFile(Context context) {
        deleteFiles(context.getExternalCacheDir());
    }

    private static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }
}
