// Stand-in for the NetEase NIM SDK's super-team add-members request (superteam.b.h); it carries the caller's transaction.
package com.netease.nimlib.superteam.b;

import java.util.List;

public class h_2 extends com.netease.nimlib.d.c.a_2 {
    public String teamId;
    public List<String> accounts;
    public String postscript;

    public void a(String id) {
        teamId = id;
    }

    public void a(List<String> list) {
        accounts = list;
    }

    public void b(String text) {
        postscript = text;
    }
}
