/*
 * Menu-item click handler that recalls a sent chat message through the NIM MsgService. It checks
 * the network first and attaches a push payload when a custom push provider is registered. It
 * hands the result to RevokeMessageCallback, which reads this listener's menu and message back
 * through its public fields.
 */
package app.ui.dialog;

import com.prisavan.shiyicheng.R;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.common.ToastHelper;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.Map;

public class RevokeMenuItemListener implements CustomAlertDialog.onSeparateItemClickListener {
    /**
     * Gives access to the menu actions and host activity, used here and by the callback.
     */
    public final MessageActions.MessageMenu menu;
    public final IMMessage message;

    public RevokeMenuItemListener(MessageActions.MessageMenu menu, IMMessage message) {
        this.menu = menu;
        this.message = message;
    }

    @Override
    public void onClick() {
        // Without a network the revoke is not attempted; a toast on the host activity reports it
        // instead.
        if (!NetworkUtil.isNetAvailable(MessageActions.getHost(this.menu.actions).activity)) {
            ToastHelper.showToast(MessageActions.getHost(this.menu.actions).activity, R.string.network_is_not_available);
            return;
        }

        CustomPushContentProvider customConfig = NimUIKitImpl.getCustomPushContentProvider();
        Map<String, Object> content = null;
        // With no provider registered, the payload stays null and the revoke is sent without
        // custom push content.
        if (customConfig != null) {
            content = customConfig.getPushPayload(message);
        }
        // 撤回一条消息 is the notification text sent along with the revoke request.
        NIMClient.getService(MsgService.class).revokeMessageEx(this.message,"撤回一条消息", content).setCallback(new RevokeMessageCallback(this));
    }
}
