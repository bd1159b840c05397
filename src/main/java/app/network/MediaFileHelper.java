/*
 * Turns download-manager Uris into files and registers finished video files with the media store
 * so galleries can list them. One shared instance holds the application context, and release drops
 * it so the next getInstance call builds a new one.
 */
package app.network;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * 把下载完成的视频登记到媒体库 (相册可见)
 */
public class MediaFileHelper {

    public static MediaFileHelper instance;

    public Context context;

    public MediaFileHelper(Context context) {
        // The application context is kept so the singleton does not hold on to whichever Activity
        // passed it in.
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaFileHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaFileHelper(context);
        }
        return instance;
    }

    /**
     * 下载管理器给出的 Uri 对应的文件: content:// Uri 按其下载 id 查 COLUMN_LOCAL_URI
     */
    public static File getFile(Uri uri, Context context) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // ContentUris.parseId reads the trailing numeric segment as the download id, so the query
        // matches at most that one download.
        Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(ContentUris.parseId(uri)));
        String local = null;
        if (cursor.moveToFirst()) {
            local = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        }
        cursor.close();
        // With no row or a null local Uri, the file falls back to the input Uri's own path.
        return new File(local != null ? Uri.parse(local).getPath() : uri.getPath());
    }

    /**
     * 登记视频: 旧系统直接写入媒体库 (带时长), 并通知媒体扫描
     */
    public void addMedia(String path, long durationMs, MediaScannerConnection.OnScanCompletedListener listener) {
        // Before Android 10 the row is inserted directly with path, title, MIME type, duration and
        // capture time; from Android 10 on, only the scan below runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Video.Media.DATA, path);
            values.put(MediaStore.Video.Media.TITLE, new File(path).getName());
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DURATION, durationMs);
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        }
        // Runs on every version, and the listener receives the scanned path and Uri when scanning
        // ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/mp4"}, listener);
    }

    public void release() {
        synchronized (MediaFileHelper.class) {
            instance = null;
        }
    }
}
