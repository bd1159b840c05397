/*
 * Static holders for the application context and the current IM account, set and read through
 * static accessors.
 */
package im;

import android.content.Context;

/**
 * 云信: 应用 Context 与当前登录的云信帐号
 */
public class ImCache {

    public static Context context;
    public static String account;

    public static void setContext(Context context) {
        // Stores the application context, not the caller's, so no activity stays referenced; a
        // null argument throws here.
        ImCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
    }

    public static String getAccount() {
        return account;
    }
}
