// Stand-in for the NetEase NIM SDK's entry point: services of this process, in-memory, no server.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.c_2;
import com.netease.nimlib.j.i_2;
import com.netease.nimlib.j.j_2;
import com.netease.nimlib.p.MessageStore;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.superteam.d.b_2;

public class NIMClient {
    /** Login with no server: any non-empty account and token is taken; another account starts an empty store. */
    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            j_2 t = new j_2();
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                t.a(ResponseCode.RES_EPARAM);
            } else {
                if (!info.getAccount().equals(c_2.k())) MessageStore.get().clear();
                c_2.account = info.getAccount();
                t.a(info);
            }
            t.b();
            return t;
        }

        @Override
        public void logout() {
            c_2.account = null;
            MessageStore.get().clear();
        }
    };

    /** Starts the SDK for this application; a LoginInfo logs its account in at once (auto-login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        c_2.a(context, info, options);
    }

    /** SuperTeamService runs b_2 behind a proxy that makes one transaction current per call. */
    public static <T> T getService(Class<T> service) {
        c_2.check();
        if (service == SuperTeamService.class) return i_2.proxy(service, new b_2());
        if (service == MsgService.class || service == MsgServiceObserve.class) return service.cast(MessageStore.get());
        if (service == AuthService.class) return service.cast(AUTH);
        throw new IllegalArgumentException("no stand-in for " + service.getName());
    }

    public static void toggleNotification(boolean on) {
        c_2.notification = on;
    }
}
