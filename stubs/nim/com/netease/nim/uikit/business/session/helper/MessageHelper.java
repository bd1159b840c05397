// Stand-in for the NetEase NIM UIKit's message helper: a revoked message leaves a tip in its place.
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    public void onRevokeMessage(IMMessage item, String revokeAccount) {
        if (item == null) return;
        String who = TextUtils.equals(revokeAccount, NimUIKit.getAccount()) ? "你" : revokeAccount;
        // Builds a plain text message with the raw account, where the UIKit builds a tip message
        // naming the user by display name.
        IMMessage tip = MessageBuilder.createTextMessage(item.getSessionId(), item.getSessionType(), who + "撤回了一条消息");
        tip.setFromAccount(revokeAccount);
        NIMClient.getService(MsgService.class).saveMessageToLocalEx(tip, true, item.getTime());
    }
}
