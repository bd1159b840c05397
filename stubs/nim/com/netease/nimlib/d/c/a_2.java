// Stand-in for the NetEase NIM SDK's request base (d.c.a): one request to the NIM server, with its caller's transaction.
package com.netease.nimlib.d.c;

import com.netease.nimlib.j.j_2;

public abstract class a_2 {
    private j_2 transaction;

    public void a(j_2 t) {
        transaction = t;
    }

    public Object j() {
        return transaction;
    }
}
