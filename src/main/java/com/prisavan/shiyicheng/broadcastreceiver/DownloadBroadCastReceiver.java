/*
 * Handles a DownloadManager broadcast by looking up the download whose id is in the intent. On
 * success it reads the file's playback duration with a MediaPlayer, shows a toast and registers
 * the file path and duration with MediaFileHelper. On failure it only shows a toast.
 */
package com.prisavan.shiyicheng.broadcastreceiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;

import app.network.MediaFileHelper;
import com.blankj.utilcode.util.ToastUtils;

import java.io.IOException;

public class DownloadBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getData();
        // A missing extra gives -1, which matches no download, so the cursor is empty and only the
        // close runs.
        long downLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downLoadId);
        Cursor cursor = manager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Other statuses, such as pending or running, do nothing.
            switch (status) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    Uri uri = manager.getUriForDownloadedFile(downLoadId);
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    // Milliseconds from getDuration. It stays 0 if the source cannot be set or
                    // prepared, and the file is still added with 0.
                    long duration = 0; //时长
                    try {
                        mediaPlayer.setDataSource(context, uri);
                        mediaPlayer.prepare();
                        duration = mediaPlayer.getDuration();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Released on both paths, because the player is needed only to read the
                    // duration.
                    mediaPlayer.release();
                    ToastUtils.showLong("下载成功");
                    String path = MediaFileHelper.getFile(uri, context).getAbsolutePath();

                    MediaFileHelper helper = MediaFileHelper.getInstance(context);
                    helper.addMedia(path, duration, null);
                    helper.release();

                    break;
                case DownloadManager.STATUS_FAILED:
                    ToastUtils.showLong("下载失败");
                    break;
            }
        }
        // Closed whether or not a row was found.
        cursor.close();
    }

}
