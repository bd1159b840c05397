/*
 * Reports whether IM notifications are on, from the IM_NOTIFICATION flag in Prefs, which defaults
 * to true.
 */
package im.preference;

import app.network.Prefs;

/**
 * 云信用户设置: 状态栏消息提醒 (默认打开)
 */
public class UserPreferences {

    public static boolean isNotificationEnabled() {
        return Prefs.getBoolean("IM_NOTIFICATION", true);
    }
}
