// Stand-in for the NetEase NIM SDK's super-team mute-all request (superteam.b.f).
package com.netease.nimlib.superteam.b;

public class f_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final int muteMode;

    public f_2(String teamId, int muteMode) {
        this.teamId = teamId;
        this.muteMode = muteMode;
    }
}
