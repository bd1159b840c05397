// Stand-in for the NetEase NIM SDK's message class (p.a): one IM message of this process.
package com.netease.nimlib.p;

import android.text.TextUtils;

import com.netease.nimlib.c_2;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class a_2 implements IMMessage {
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final String content;
    private String from;
    long time;
    /** Given when the message is stored; 0 before. */
    long serverId;

    public a_2(String sessionId, SessionTypeEnum sessionType, String from, String content, long time) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.from = from;
        this.content = content;
        this.time = time;
    }

    public long getServerId() {
        return serverId;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    @Override
    public String getFromAccount() {
        return from;
    }

    @Override
    public void setFromAccount(String account) {
        from = account;
    }

    /** Out when the logged-in account sent it. */
    @Override
    public MsgDirectionEnum getDirect() {
        return TextUtils.equals(from, c_2.k()) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public long getTime() {
        return time;
    }
}
