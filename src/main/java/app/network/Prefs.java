/*
 * Wraps one private SharedPreferences file named "config" behind static save and get helpers for
 * strings, booleans and ints. Writes use apply, so they reach memory at once and disk later.
 * RetrofitClient reads the TOKEN key for its request header, and hasToken checks the same key.
 */
package app.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.prisavan.shiyicheng.application.AppApplication;

public class Prefs {

    /**
     * The key here is the preferences file name, not an entry key; every other method in this
     * class passes "config".
     */
    public static SharedPreferences getPrefs(String key) {
        return AppApplication.getInstance().getSharedPreferences(key,
                Context.MODE_PRIVATE);
    }

    /**
     * 存储String数据的方法
     */
    public static void saveString(String key, String value) {
        SharedPreferences.Editor edit = getPrefs("config").edit();
        edit.putString(key, value).apply();
    }

    /**
     * 获取String数据的方法
     */
    public static String getString(String key, String defValue) {
        SharedPreferences pref = getPrefs("config");
        return pref.getString(key, defValue);
    }

    /**
     * 存储Boolean数据的方法
     */
    public static void saveBoolean(String key, Boolean value) {
        SharedPreferences.Editor edit = getPrefs("config").edit();
        edit.putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, Boolean defValue) {
        SharedPreferences pref = getPrefs("config");
        return pref.getBoolean(key, defValue);
    }


    /**
     * 存储Int数据的方法
     */
    public static void saveInt(String key, int value) {
        SharedPreferences.Editor edit = getPrefs("config").edit();
        edit.putInt(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences pref = getPrefs("config");
        return pref.getInt(key, defValue);
    }

    public static boolean hasToken() {
        // Returns true for any non-empty token; a missing key reads as "" and gives false.
        return !TextUtils.isEmpty(getString("TOKEN", ""));
    }

    public static void clearAll() {
        SharedPreferences preferences = getPrefs("config");
        // Removes every entry in the "config" file, including TOKEN.
        preferences.edit().clear().apply();
    }
}
