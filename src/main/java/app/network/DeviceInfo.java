/*
 * Static helpers that read device and app facts from Android system services: the "channel" value
 * from the app's manifest meta-data, the telephony device ID, and the name of the current process.
 * Each method queries the system on every call and keeps no state between calls.
 */
package app.network;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.util.List;

public class DeviceInfo {

    /**
     * 获取渠道号
     */
    public static String getChannel(Context context) {
        // Stays empty only when the package lookup throws NameNotFoundException; other exceptions
        // are not caught here.
        String result = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = applicationInfo.metaData;
            // The GET_META_DATA flag on the lookup above is what fills metaData; getString returns
            // null when the "channel" key is absent.
            result = metaData.getString("channel");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * IMEI
     */
    @SuppressLint("MissingPermission")
    public static final String getDeviceId(Context context) {
        // Callers get an empty string, never null, when the ID is unavailable: a null return is
        // mapped to "" and any exception is logged and swallowed.
        String deviceId = "";
        try {
            TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = telephonyMgr.getDeviceId();
            if (deviceId == null) deviceId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context context) {
        // Returns null for a null context, and also when no running process entry matches this
        // process.
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
        // Matching is by pid against android.os.Process.myPid(); the first matching entry's name
        // is returned.
        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == android.os.Process.myPid()) {
                return info.processName;
            }
        }
        return null;
    }
}
