// Stand-in for the NetEase NIM SDK's super-team apply-join request (superteam.b.i).
package com.netease.nimlib.superteam.b;

public class i_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final String postscript;

    public i_2(String teamId, String postscript) {
        this.teamId = teamId;
        this.postscript = postscript;
    }
}
