// Stand-in for the NetEase NIM SDK's super-team add/remove-managers request (superteam.b.g).
package com.netease.nimlib.superteam.b;

import java.util.List;

public class g_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final List<String> accounts;
    public final boolean add;

    public g_2(String teamId, List<String> accounts, boolean add) {
        this.teamId = teamId;
        this.accounts = accounts;
        this.add = add;
    }
}
