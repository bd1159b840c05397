/*
 * Reports and clears the on-disk image caches used by Glide and by the picture-selector library.
 * getCacheSize walks both directories with the recursive getFileSize, adds the byte totals and
 * formats the sum with formatSize. clearCache deletes the same caches and moves that work to a new
 * thread when it is called on the main thread. Failures are printed and swallowed, so the caller
 * gets an empty string or no effect.
 */
package app.image;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Created lazily by getInstance; the class keeps no state, so any instance behaves the same.
     */
    public static CacheManager instance;

    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 获取缓存大小
     */
    public String getCacheSize(Context context) {
        try {
            // This is Glide's default internal disk cache folder under the app cache directory.
            File glideCacheDir = new File(context.getCacheDir() + "/image_manager_disk_cache");
            File pictureCacheDir = new File(PictureFileUtils.getDiskCacheDir(context));
            return formatSize((double) getFileSize(glideCacheDir) + getFileSize(pictureCacheDir));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty string is returned only after an exception.
        return "";
    }

    /***
     * 清除缓存
     */
    public void clearCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread, so that case is handed to a
            // new thread and the method returns before it finishes. Off the main thread the same
            // three steps run inline.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context).clearDiskCache();
                        PictureFileUtils.deleteCacheDirFile(context);
                        PictureFileUtils.deleteExternalCacheDirFile(context);

                    }
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
                PictureFileUtils.deleteCacheDirFile(context);
                PictureFileUtils.deleteExternalCacheDirFile(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取文件大小
     */
    public final long getFileSize(File f) throws Exception {
        long size = 0;
        try {
            // listFiles gives null for a path that is not a readable directory. The loop then
            // throws, the catch absorbs it, and the bytes counted so far (0 in that case) are
            // returned.
            File flist[] = f.listFiles();
            for (File aFlist : flist) {
                if (aFlist.isDirectory()) {
                    size = size + getFileSize(aFlist);
                } else {
                    size = size + aFlist.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 转换文件大小单位
     */
    public static String formatSize(double size) {
        // Divides by 1024 at each step and stops at the first unit whose value is below 1024,
        // rounding half up to two decimals. For example, 1536 becomes 1.5 and prints as "1.50KB",
        // while 500 stays in bytes and prints as "500.0Byte" because the double is concatenated as
        // it is.
        double kiloByte = (size / 1024);
        if (kiloByte < 1) {
            return size + "Byte";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
