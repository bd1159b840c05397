// Stand-in for the NetEase NIM UIKit's entry point: login, own account, P2P sessions (the session screen is the app's).
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.c_2;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.io.File;

public class NimUIKit {
    /** The app's P2P session screen, set by the app; startP2PSession does nothing while it is unset. */
    public static Class<?> sessionActivity;
    /** The intent extra holding the session's account. */
    public static final String EXTRA_ACCOUNT = "account";

    public static void init(Context context, UIKitOptions options) {
        if (options != null && options.appCacheDir != null) new File(options.appCacheDir).mkdirs();
    }

    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, RequestCallback<LoginInfo> callback) {
        AbortableFuture<LoginInfo> future = NIMClient.getService(AuthService.class).login(loginInfo);
        future.setCallback(callback);
        return future;
    }

    public static String getAccount() {
        return c_2.k();
    }

    public static void startP2PSession(Context context, String account) {
        if (sessionActivity == null) return;
        Intent intent = new Intent(context, sessionActivity).putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider provider) {
        NimUIKitImpl.customPushContentProvider = provider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        NimUIKitImpl.onlineStateContentProvider = provider;
    }
}
