// Stand-in for the NetEase NIM SDK's process state (nimlib.c): options, own account, application; no server.
package com.netease.nimlib;

import android.app.ActivityThread;
import android.content.Context;

import com.netease.nimlib.p.MessageStore;
import com.netease.nimlib.p.q_2;
import com.netease.nimlib.r.d_2;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;

public class c_2 {
    public static SDKOptions options;
    /** The logged-in account, null when logged out. */
    public static String account;
    public static boolean notification = true;
    /** The application the state belongs to. */
    public static Context owner;

    /** NIMClient.init: the state starts afresh; a LoginInfo is logged in at once (auto-login). */
    public static synchronized void a(Context context, LoginInfo info, SDKOptions sdkOptions) {
        owner = context.getApplicationContext();
        reset();
        options = sdkOptions;
        account = info == null ? null : info.getAccount();
    }

    /** A new application (a new start, the next Robolectric test) finds the state empty, as a new process would. */
    public static synchronized void check() {
        Context app = ActivityThread.currentApplication();
        if (app != null && app != owner) {
            owner = app;
            reset();
        }
    }

    private static void reset() {
        options = null;
        account = null;
        notification = true;
        MessageStore.reset();
        q_2.acks.clear();
        d_2.cache.clear();
        com.netease.nimlib.g.e_2.a().close();
    }

    public static SDKOptions g() {
        check();
        return options != null ? options : new SDKOptions();
    }

    public static String k() {
        check();
        return account;
    }
}
