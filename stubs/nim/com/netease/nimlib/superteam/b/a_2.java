// Stand-in for the NetEase NIM SDK's super-team read-ack request (superteam.b.a).
package com.netease.nimlib.superteam.b;

public class a_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final long timestamp;

    public a_2(String teamId, long timestamp) {
        this.teamId = teamId;
        this.timestamp = timestamp;
    }
}
