// Stand-in for the NetEase NIM SDK's super-team answer-invitation request (superteam.b.m).
package com.netease.nimlib.superteam.b;

public class m_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final String inviter;
    public final String reason;
    public final boolean accept;

    public m_2(String teamId, String inviter, String reason, boolean accept) {
        this.teamId = teamId;
        this.inviter = inviter;
        this.reason = reason;
        this.accept = accept;
    }
}
