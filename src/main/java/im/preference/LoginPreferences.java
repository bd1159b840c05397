/*
 * Saves and reads the IM account and token as strings in Prefs; each getter returns null when
 * nothing is stored.
 */
package im.preference;

import app.network.Prefs;

/**
 * 云信登录帐号与令牌, 存在 Prefs (退出登录时随之清除)
 */
public class LoginPreferences {

    public static void saveAccount(String account) {
        Prefs.saveString("IM_ACCOUNT", account);
    }

    public static String getAccount() {
        return Prefs.getString("IM_ACCOUNT", null);
    }

    public static void saveToken(String token) {
        Prefs.saveString("IM_TOKEN", token);
    }

    public static String getToken() {
        return Prefs.getString("IM_TOKEN", null);
    }
}
