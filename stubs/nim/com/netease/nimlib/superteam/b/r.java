// Stand-in for the NetEase NIM SDK's super-team member-property request (superteam.b.r).
package com.netease.nimlib.superteam.b;

import com.netease.nimlib.push.packet.b.c_2;

public class r extends com.netease.nimlib.d.c.a_2 {
    public final boolean includeSelf;
    public c_2 property;

    public r(boolean includeSelf) {
        this.includeSelf = includeSelf;
    }

    public void a(c_2 fields) {
        property = fields;
    }
}
