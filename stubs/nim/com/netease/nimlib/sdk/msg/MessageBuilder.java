// Stand-in for the NetEase NIM SDK's message builder.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.c_2;
import com.netease.nimlib.p.a_2;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MessageBuilder {
    /** A text message from the logged-in account. */
    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new a_2(sessionId, sessionType, c_2.k(), text, System.currentTimeMillis());
    }

    /** An anchor for queryMessageListEx: nothing but session and time. */
    public static IMMessage createEmptyMessage(String sessionId, SessionTypeEnum sessionType, long time) {
        return new a_2(sessionId, sessionType, null, null, time);
    }
}
