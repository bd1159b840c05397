// Stand-in for the NetEase NIM SDK's super-team remove-members request (superteam.b.j); it carries the caller's transaction.
package com.netease.nimlib.superteam.b;

import java.util.List;

public class j_2 extends com.netease.nimlib.d.c.a_2 {
    public String teamId;
    public List<String> accounts;

    public void a(String id) {
        teamId = id;
    }

    public void a(List<String> list) {
        accounts = list;
    }
}
