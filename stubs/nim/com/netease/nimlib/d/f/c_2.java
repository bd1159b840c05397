// Stand-in for the NetEase NIM SDK's response callback (d.f.c): one request, answered through a(response).
package com.netease.nimlib.d.f;

public abstract class c_2 {
    public final com.netease.nimlib.d.c.a_2 h;
    public final b_2 option;

    public c_2(com.netease.nimlib.d.c.a_2 request) {
        this(request, null);
    }

    public c_2(com.netease.nimlib.d.c.a_2 request, b_2 option) {
        this.h = request;
        this.option = option;
    }

    public abstract void a(com.netease.nimlib.d.d.a_2 response);
}
