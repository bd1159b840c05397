package im.session;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * 会话界面定制: 单聊 (客服会话) 由 P2PMessageActivity 显示
 */
public class SessionSetup {

    public static void init() {
        NimUIKit.sessionActivity = P2PMessageActivity.class;
    }
}
