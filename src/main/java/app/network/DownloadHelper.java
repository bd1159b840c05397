/*
 * Queues a file download from a URL with the system DownloadManager, saving it under DCIM with a
 * generated name and showing toasts for bad links and when the download is queued. The constructor
 * fetches the DownloadManager service once, and startDownload validates the URL, builds the name
 * with buildFileName, configures the request and enqueues it.
 */
package app.network;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class DownloadHelper {

    public Context context;
    public DownloadManager downloadManager;
    public String url;

    public DownloadHelper(Context context, String url) {
        this.context = context;
        this.url = url;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public void startDownload() {

        // Only URLs beginning with "http" (which also covers "https") pass these checks; anything
        // else shows a toast and returns without enqueueing.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("下载链接有误");
            return;
        }

        if (!url.startsWith("https") && !url.startsWith("http")) {
            ToastUtils.showShort("下载链接有误");
            return;
        }

        String name = buildFileName(url);

        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("下载视频");
        request.setDescription("视频正在下载...");

        // The device-idle and charging constraints exist only from API 24 (N), hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            request.setRequiresDeviceIdle(false);
            request.setRequiresCharging(false);
        }

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // From API 29 (Q) the file goes to the app-specific external DCIM directory; on older
        // versions it goes to the shared public DCIM directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DCIM,
                    name);
        } else {
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DCIM, name);
        }


        request.allowScanningByMediaScanner();
        // The system service performs the download asynchronously, so the toast below reports
        // queuing, not completion.
        downloadManager.enqueue(request);
        ToastUtils.showShort("开始下载，请下拉查看进度");
    }

    public final String buildFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("下载链接为空");
        }

        String fileName = "video_" + System.currentTimeMillis();
        String urlName = url.substring(url.lastIndexOf("/") + 1);

        return fileName + urlName;
    }
}
