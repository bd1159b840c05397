// Stand-in for the NetEase NIM SDK's apply-join response (superteam.c.g): carries the team pack.
package com.netease.nimlib.superteam.c;

import com.netease.nimlib.push.packet.b.c_2;

public class g_2 extends com.netease.nimlib.d.d.a_2 {
    private final c_2 team;

    public g_2(com.netease.nimlib.d.c.a_2 request, int code, c_2 team) {
        super(request, code);
        this.team = team;
    }

    public c_2 a() {
        return team;
    }
}
