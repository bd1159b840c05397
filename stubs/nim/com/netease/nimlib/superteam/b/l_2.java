// Stand-in for the NetEase NIM SDK's super-team answer-application request (superteam.b.l).
package com.netease.nimlib.superteam.b;

public class l_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final String account;
    public final String reason;
    public final boolean pass;

    public l_2(String teamId, String account, String reason, boolean pass) {
        this.teamId = teamId;
        this.account = account;
        this.reason = reason;
        this.pass = pass;
    }
}
