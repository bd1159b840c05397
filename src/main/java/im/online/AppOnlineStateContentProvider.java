/*
 * Provides no online-state text for any account: both methods return null.
 */
package im.online;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * 会话列表的在线状态文字: 应用不显示在线状态
 */
public class AppOnlineStateContentProvider implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return null;
    }

    @Override
    public String getDetailDisplay(String account) {
        return null;
    }
}
