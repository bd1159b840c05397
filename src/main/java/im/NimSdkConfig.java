/*
 * Builds the IM SDK options: storage under an app cache directory, with session read receipts
 * turned on.
 */
package im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

import java.io.File;

/**
 * 云信 SDK 初始化参数
 */
public class NimSdkConfig {

    public static SDKOptions getSdkOptions(Context context) {
        SDKOptions options = new SDKOptions();
        options.sdkStorageRootPath = getAppCacheDir(context);
        // 会话已读回执 (单聊/超大群)
        options.sessionReadAck = true;
        return options;
    }

    /**
     * 云信缓存目录: 外部缓存目录下的 nim, 没有外部存储时用内部缓存目录
     */
    public static String getAppCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // An external cache dir of /x/cache gives /x/cache/nim; without one, the internal cache
        // dir is used the same way.
        return dir.getAbsolutePath() + "/nim";
    }
}
