/*
 * Result handler for a message revoke started by RevokeMenuItemListener; it reaches the message,
 * menu actions and host activity through that listener. On success it marks the local copy as
 * revoked and notifies MessageHelper with the current account. On failure it shows a toast.
 */
package app.ui.dialog;

import com.prisavan.shiyicheng.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

public class RevokeMessageCallback implements RequestCallback<Void> {

    /**
     * Source of the revoked message and of the menu whose actions and activity are used for
     * updates and toasts.
     */
    public final RevokeMenuItemListener listener;

    public RevokeMessageCallback(RevokeMenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Void param) {
        // 更新本地消息为已被撤回
        MessageActions.updateRevokedMessage(this.listener.menu.actions, this.listener.message, false);
        // 通知已经成功撤回消息
        MessageHelper.getInstance().onRevokeMessage(this.listener.message, NimUIKit.getAccount());
    }

    /**
     * RES_OVERDUE gets the localized revoke_failed text; any other code is shown raw, for example
     * "revoke msg failed, code:500".
     */
    @Override
    public void onFailed(int code) {
        // 撤回失败
        if (code == ResponseCode.RES_OVERDUE) {
            ToastHelper.showToast(MessageActions.getHost(this.listener.menu.actions).activity, R.string.revoke_failed);
        } else {
            ToastHelper.showToast(MessageActions.getHost(this.listener.menu.actions).activity, "revoke msg failed, code:" + code);
        }
    }

    @Override
    public void onException(Throwable exception) {

    }
}
