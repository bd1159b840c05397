// Stand-in for the NetEase NIM SDK's request dispatcher (d.e): no NIM server on this machine, so each request gets NO_SERVER.
package com.netease.nimlib.d;

import com.netease.nimlib.d.f.c_2;
import com.netease.nimlib.j.j_2;
import com.netease.nimlib.k.b_2;
import com.netease.nimlib.sdk.ResponseCode;

public class e_2 {
    /** The answer to a request that needs the NIM server: 415, connection error. */
    public static final short NO_SERVER = ResponseCode.RES_ECONNECTION;
    private static final e_2 INSTANCE = new e_2();

    public static e_2 a() {
        return INSTANCE;
    }

    /** Sends the callback's request; the answer goes to the callback. */
    public void a(c_2 callback) {
        callback.a(answer(callback.h));
    }

    /** Sends a request that carries its transaction; the answer completes it. */
    public void a(com.netease.nimlib.d.c.a_2 request) {
        ((j_2) request.j()).a(answer(request).r()).b();
    }

    private static com.netease.nimlib.d.d.a_2 answer(com.netease.nimlib.d.c.a_2 request) {
        b_2.s("no NIM server: " + request.getClass().getName() + " answered " + NO_SERVER);
        return new com.netease.nimlib.d.d.a_2(request, NO_SERVER);
    }
}
