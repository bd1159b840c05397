/*
 * Adds a payload with the message's session type name and session id to outgoing pushes, and
 * returns no push text.
 */
package im.mixpush;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送 (和撤回) 消息时附带的推送数据: 会话类型与会话 id; 推送文案用 SDK 默认
 */
public class AppPushContentProvider implements CustomPushContentProvider {

    @Override
    public String getPushContent(IMMessage message) {
        // Null leaves the push text to the SDK.
        return null;
    }

    @Override
    public Map<String, Object> getPushPayload(IMMessage message) {
        Map<String, Object> payload = new HashMap<>();
        // For a one-to-one message the session type is stored as the enum name P2P.
        payload.put("sessionType", message.getSessionType().name());
        payload.put("sessionID", message.getSessionId());
        return payload;
    }
}
