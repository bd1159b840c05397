/*
 * Downloads an APK in the background and shows its progress, then opens the system installer.
 * Builder.start passes the Builder itself as a Serializable extra. onStartCommand reads it, picks
 * the target file and calls start() to build the progress notification. It then shows an
 * UpdateDialog when a live top activity exists and runs download() on a new thread. download()
 * posts every percent change to update() on the main handler, and posts finish() on success or
 * fail() on any exception. finish() and fail() both cancel the notification, dismiss the dialog
 * and stop the service, so a later start gets a new instance.
 */
package com.prisavan.shiyicheng.service;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.prisavan.shiyicheng.application.AppApplication;

import app.callback.ProgressListener;
import app.core.base.widget.dialog.UpdateDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本安装包: 通知栏与更新对话框显示进度, 下载完成后打开安装界面
 */
public class UpdateService extends Service implements ProgressListener {

    public static final String CHANNEL_ID = "update";
    /**
     * One id for notify and cancel, so each progress update replaces the same notification and
     * cancel removes it.
     */
    public static final int NOTIFICATION_ID = 10086;

    /**
     * Also the running flag: once set, further start commands to this instance are ignored.
     */
    public Builder builder;
    public File apkFile;
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notification;
    public UpdateDialog updateDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a download already under way returns at once without touching the
        // current state.
        if (intent == null || builder != null) {
            return START_NOT_STICKY;
        }
        builder = (Builder) intent.getSerializableExtra("builder");
        // The file is named after the URL path's last segment when that ends in ".apk"; a path
        // ending in app.apk saves as app.apk, while one ending in download, or with no path, saves
        // as update.apk.
        String name = Uri.parse(builder.downloadUrl).getLastPathSegment();
        apkFile = new File(builder.savePath, name == null || !name.endsWith(".apk") ? "update.apk" : name);
        // Must run before the thread starts, because update(), fail() and finish() use
        // notificationManager and notification built here.
        start();
        // With no live top activity updateDialog stays null, and update, fail and finish check for
        // that.
        Activity top = AppApplication.getInstance().getTopActivity();
        if (top != null && !top.isFinishing()) {
            updateDialog = new UpdateDialog(top, "版本更新", "正在下载新版本，请稍候");
            updateDialog.setListener(new UpdateDialog.UpdateListener() {
                @Override
                public void onUpdate() {
                }

                @Override
                public void cancel() {
                    updateDialog.dismiss();
                }
            });
            updateDialog.show();
            // 对话框直接进入下载进度状态
            updateDialog.updateButton.performClick();
        }
        // The network read runs off the main thread, since Android rejects network calls on it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }).start();
        // The service is not recreated after the process is killed, so an interrupted download is
        // not resumed.
        return START_NOT_STICKY;
    }

    public final void download() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(builder.downloadUrl).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Content length is -1 when the server sends none; progress then stays at 0 until
            // finish.
            long total = connection.getContentLength();
            // Creates the save directory if needed; the file is then written from scratch.
            apkFile.getParentFile().mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apkFile);
            byte[] buffer = new byte[8192];
            long done = 0;
            int last = -1;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Percent as long arithmetic, so done * 100 cannot overflow: 1,000,000 of
                // 2,000,000 bytes gives 50.
                final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                // Posts only when the percent changes, so there are at most 101 progress posts
                // however many 8 KB chunks are read.
                if (progress != last) {
                    last = progress;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            update(progress);
                        }
                    });
                }
            }
            out.close();
            in.close();
            connection.disconnect();
            // Posted only after the streams are closed, so the installer opens a fully written
            // file.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    fail();
                }
            });
        }
    }

    @Override
    public void start() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26; earlier versions use the channel id as
        // given and ignore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(builder.notificationSmallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), builder.notificationIcon))
                .setContentTitle("正在下载新版本")
                .setColor(builder.progressColor)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFICATION_ID, notification.build());
    }

    @Override
    public void update(int progress) {
        // The bar and the text show the same percent, for example "42%".
        notification.setProgress(100, progress, false).setContentText(progress + "%");
        notificationManager.notify(NOTIFICATION_ID, notification.build());
        if (updateDialog != null) {
            updateDialog.setProgress(progress);
        }
    }

    /**
     * 下载失败
     */
    @Override
    public void fail() {
        notificationManager.cancel(NOTIFICATION_ID);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        ToastUtils.showShort("下载失败");
        // Stopping lets a later start create a fresh instance whose builder is null again.
        stopSelf();
    }

    /**
     * 下载完成: 打开安装界面
     */
    @Override
    public void finish() {
        notificationManager.cancel(NOTIFICATION_ID);
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed to start an activity from a Service context; the read grant lets the
        // installer open the content URI.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // From API 24 a file URI passed to another app throws, so a FileProvider content URI is
        // used; the authority must match a provider declared as package name plus ".fileprovider".
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
        stopSelf();
    }

    /**
     * Serializable so the whole configuration can travel as one intent extra; each field is a
     * String or int.
     */
    public static class Builder implements Serializable {
        public String downloadUrl;
        public String savePath;
        public int notificationIcon;
        public int notificationSmallIcon;
        /** 标题颜色: 系统通知样式自带标题颜色, 不使用 */
        public int titleColor;
        /** 通知强调色 (进度条) */
        public int progressColor;

        /**
         * Sets only the URL; the save path and icons come from the setters, and each setter
         * returns this for chaining.
         */
        public static Builder create(String downloadUrl) {
            Builder builder = new Builder();
            builder.downloadUrl = downloadUrl;
            return builder;
        }

        public Builder setSavePath(String savePath) {
            this.savePath = savePath;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            this.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationSmallIcon(int notificationSmallIcon) {
            this.notificationSmallIcon = notificationSmallIcon;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder setProgressColor(int progressColor) {
            this.progressColor = progressColor;
            return this;
        }

        /**
         * 启动下载服务
         */
        public Builder start(Context context) {
            // Starting again while this service is still downloading has no effect, because
            // onStartCommand ignores it.
            context.startService(new Intent(context, UpdateService.class).putExtra("builder", this));
            return this;
        }
    }
}
