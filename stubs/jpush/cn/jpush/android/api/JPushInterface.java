// Stand-in for the JPush Android SDK (not served by any registry): cn.jpush.android.api.JPushInterface. No push
// server here: init only marks the SDK started, the alias is kept in memory, and the notification checks ask Android.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static boolean initialized;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName());
        }
    }

    /** 1 when the app may show notifications, 0 when they are turned off. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        if (debugMode) {
            Log.d(TAG, "setAlias " + sequence + " " + newAlias + (initialized ? "" : " (before init)"));
        }
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        if (debugMode) {
            Log.d(TAG, "deleteAlias " + sequence);
        }
    }
}
