// Stand-in for the NetEase NIM SDK's quit-team request base (d.c.h.m): it carries the team id.
package com.netease.nimlib.d.c.h;

public abstract class m_2 extends com.netease.nimlib.d.c.a_2 {
    public String teamId;

    public void a(String id) {
        teamId = id;
    }
}
