/*
 * Opens a one-to-one IM chat with a service account, taken as the first entry of serviceList in
 * the JSON stored under CONFIG_INFO_KEFU. The two open methods pass no text. startChat can send a
 * text message first, then opens the UIKit P2P session; with no account it shows a toast and does
 * nothing else.
 */
package common.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.prisavan.shiyicheng.network.entity.IdentityEntity;

import app.network.Prefs;

/**
 * 客服聊天: 用 CONFIG_INFO_KEFU 中的客服帐号打开 NIM 单聊
 */
public class ChatHelper {

    /**
     * Returns null when nothing is stored, when the JSON parses to null, or when the list is
     * missing or empty; otherwise the first account.
     */
    public static String getServiceAccount() {
        String json = Prefs.getString("CONFIG_INFO_KEFU", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        IdentityEntity.DataInfo info = new Gson().fromJson(json, IdentityEntity.DataInfo.class);
        if (info == null || info.serviceList == null || info.serviceList.isEmpty()) {
            return null;
        }
        return info.serviceList.get(0);
    }

    public static void openCustomerService(Context context) {
        // Same as openChat, but accepts any Context.
        startChat(context, false, null);
    }

    public static void openChat(Activity activity) {
        startChat(activity, false, null);
    }

    /**
     * @param send 是否发送 text
     */
    public static void startChat(Context context, boolean send, String text) {
        String account = getServiceAccount();
        // Checks the account before anything is sent or opened.
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("暂无客服");
            return;
        }
        // The message is sent before the session opens; the false argument to sendMessage marks it
        // as a new send rather than a resend.
        if (send && !TextUtils.isEmpty(text)) {
            IMMessage message = MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text);
            NIMClient.getService(MsgService.class).sendMessage(message, false);
        }
        NimUIKit.startP2PSession(context, account);
    }
}
