/*
 * Logs the IM account out through the NIM AuthService, then clears the account held in ImCache.
 */
package app.session;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import im.ImCache;

/**
 * 退出登录时清除 IM 会话
 */
public class SessionManager {

    public static void clearSession() {
        NIMClient.getService(AuthService.class).logout();
        ImCache.setAccount(null);
    }
}
