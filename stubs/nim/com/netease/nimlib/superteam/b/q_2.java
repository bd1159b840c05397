// Stand-in for the NetEase NIM SDK's super-team transfer-owner request (superteam.b.q).
package com.netease.nimlib.superteam.b;

public class q_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final String newOwner;
    public final boolean quit;

    public q_2(String teamId, String newOwner, boolean quit) {
        this.teamId = teamId;
        this.newOwner = newOwner;
        this.quit = quit;
    }
}
