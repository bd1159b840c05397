// Stand-in for the NetEase NIM SDK's process check.
package com.netease.nimlib.sdk.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;

public class NIMUtil {
    /** The main process carries the package name; an unknown process name counts as main. */
    public static boolean isMainProcess(Context context) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return name == null || name.equals(context.getPackageName());
    }
}
