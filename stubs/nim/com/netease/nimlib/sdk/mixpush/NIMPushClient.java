// Stand-in for the NetEase NIM SDK's vendor-push client: keeps the handler; no vendor push reaches this machine.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler messageHandler) {
        handler = messageHandler;
    }
}
