// Stand-in for the NetEase NIM SDK's super-team notices (superteam.d.a): the table name and the "team removed" notice.
package com.netease.nimlib.superteam.d;

public class a_2 {
    public static final String a = "super_team";

    /** The team is no longer mine; with no team observers here the notice goes to the log. */
    public static void a(com.netease.nimlib.superteam.c_2 team) {
        com.netease.nimlib.k.b_2.s("super team removed: " + (team == null ? null : team.getId()));
    }
}
