// Stand-in for the NetEase NIM SDK's super-team mute-members request (superteam.b.k).
package com.netease.nimlib.superteam.b;

import java.util.ArrayList;

public class k_2 extends com.netease.nimlib.d.c.a_2 {
    public final String teamId;
    public final ArrayList<String> accounts;
    public final boolean mute;

    public k_2(String teamId, ArrayList<String> accounts, boolean mute) {
        this.teamId = teamId;
        this.accounts = accounts;
        this.mute = mute;
    }
}
