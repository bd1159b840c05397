// Stand-in for the NetEase NIM SDK's super-team update-fields request (superteam.b.p); it carries the caller's transaction.
package com.netease.nimlib.superteam.b;

import com.netease.nimlib.push.packet.b.c_2;

public class p extends com.netease.nimlib.d.c.a_2 {
    public c_2 property;

    public void a(c_2 fields) {
        property = fields;
    }
}
