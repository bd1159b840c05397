// Stand-in for the NetEase NIM SDK's member-sync request base (d.c.h.h): it carries the team id.
package com.netease.nimlib.d.c.h;

public abstract class h_2 extends com.netease.nimlib.d.c.a_2 {
    public String teamId;
    public long timeTag;

    public void a(long tag) {
        timeTag = tag;
    }

    public void a(String id) {
        teamId = id;
    }
}
