// Stand-in for Alibaba's number-authentication SDK (not served by any registry):
// com.mobile.auth.gatewayauth.PhoneNumberAuthHelper. Behaves like a phone with a SIM for ONE number, the system
// property gatewayauth.phone (default 13800000000): once the SDK key is set, the environment check reports one-click
// login usable (600024) and getLoginToken, showing no page, hands out a fresh token "gw-<phone>-<random>" (600000),
// which the backend stand-in accepts for that number. Results reach the listener as TokenRet JSON on the main thread.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.UUID;

public class PhoneNumberAuthHelper {

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener listener;
    private String sdkInfo;
    private AuthUIConfig uiConfig;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void checkEnvAvailable(int type) {
        if (keyMissing()) {
            return;
        }
        report(true, ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS, "终端支持认证", null);
    }

    public void getLoginToken(Context context, int timeout) {
        if (keyMissing()) {
            return;
        }
        String phone = System.getProperty("gatewayauth.phone", "13800000000");
        String token = "gw-" + phone + "-" + UUID.randomUUID().toString().replace("-", "");
        report(true, ResultCode.CODE_SUCCESS, "获取token成功", token);
    }

    /** No login page or loading view is shown by this stand-in, so there is nothing to hide. */
    public void hideLoginLoading() {
    }

    private boolean keyMissing() {
        if (TextUtils.isEmpty(sdkInfo)) {
            report(false, ResultCode.CODE_ERROR_ANALYZE_SDK_INFO, "AppID、Appkey解析失败", null);
            return true;
        }
        return false;
    }

    private void report(final boolean success, String code, String msg, String token) {
        TokenRet ret = new TokenRet();
        ret.setCode(code);
        ret.setMsg(msg);
        ret.setToken(token);
        final String json = JSON.toJSONString(ret);
        final TokenResultListener target = listener;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    return;
                }
                if (success) {
                    target.onTokenSuccess(json);
                } else {
                    target.onTokenFailed(json);
                }
            }
        });
    }
}
