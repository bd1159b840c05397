// Stand-in for the NetEase NIM SDK's read-ack bookkeeping (p.q): an ack goes out only for a newer time than the last one.
package com.netease.nimlib.p;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public class q_2 {
    public static final Map<String, Long> acks = new HashMap<>();

    public static synchronized boolean e(String sessionId, SessionTypeEnum sessionType, long timestamp) {
        Long last = acks.get(sessionType + "/" + sessionId);
        if (last != null && last >= timestamp) return false;
        acks.put(sessionType + "/" + sessionId, timestamp);
        return true;
    }
}
