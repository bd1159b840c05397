/*
 * Saves a bitmap as a JPEG into a fixed folder under external storage and broadcasts a media-scan
 * request so the image appears in the gallery. The result reports whether compression succeeded;
 * I/O errors yield false.
 */
package app.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageSaver {

    /**
     * 保存图片到相册
     */
    public static boolean saveBitmapToGallery(Context context, Bitmap bitmap) {
        // 首先保存图片
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "QuickStores" + File.separator + "pay";
        File file = new File(path);
        // The mkdirs result is not checked; if the folder is missing, opening the stream throws
        // and the method returns false.
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File imagefile = new File(file, fileName);
        try (FileOutputStream fos = new FileOutputStream(imagefile)) {
            // Quality 60 out of 100; this flag becomes the result, but the scan broadcast is sent
            // whether or not compression succeeded.
            boolean isFinish = bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(imagefile);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            // 保存图片后发送广播通知更新数据库
            if (isFinish) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
