// Stand-in for the NetEase NIM SDK's get-team-info request base (d.c.h.i): it carries the team id.
package com.netease.nimlib.d.c.h;

public abstract class i_2 extends com.netease.nimlib.d.c.a_2 {
    public String teamId;

    public void a(String id) {
        teamId = id;
    }
}
