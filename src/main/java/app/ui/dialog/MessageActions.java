/*
 * Offers a one-item revoke menu for chat messages the current account sent, and forwards revoked
 * messages to an optional listener. The Activity is wrapped in Host for showing the dialog, and
 * MessageMenu links the revoke handler back to this instance.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天消息的长按菜单: 撤回自己发出的消息
 */
public class MessageActions {

    public final Host host;
    public final OnRevokedListener listener;

    public MessageActions(Activity activity, OnRevokedListener listener) {
        this.host = new Host(activity);
        this.listener = listener;
    }

    public static Host getHost(MessageActions actions) {
        return actions.host;
    }

    /**
     * 撤回成功后刷新消息列表
     */
    public static void updateRevokedMessage(MessageActions actions, IMMessage message, boolean byOther) {
        if (actions.listener != null) {
            actions.listener.onRevoked(message);
        }
    }

    public void showMenu(IMMessage message) {
        // Messages whose sender differs from the logged-in UIKit account get no menu at all.
        if (!TextUtils.equals(message.getFromAccount(), NimUIKit.getAccount())) {
            return;
        }
        // Built before the dialog so that the click handler below can reuse it.
        final RevokeMenuItemListener revoke = new RevokeMenuItemListener(new MessageMenu(this), message);
        new AlertDialog.Builder(host.activity)
                .setItems(new String[]{"撤回"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list has a single entry, so any selected index means revoke.
                        revoke.onClick();
                    }
                })
                .show();
    }

    public interface OnRevokedListener {
        void onRevoked(IMMessage message);
    }

    public static class Host {
        public final Activity activity;

        public Host(Activity activity) {
            this.activity = activity;
        }
    }

    public static class MessageMenu {
        public final MessageActions actions;

        public MessageMenu(MessageActions actions) {
            this.actions = actions;
        }
    }
}
