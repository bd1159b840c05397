// Stand-in for the NetEase NIM SDK's response (d.d.a): the answer to one request; its header is the code.
package com.netease.nimlib.d.d;

import com.netease.nimlib.sdk.ResponseCode;

public class a_2 {
    public final com.netease.nimlib.d.c.a_2 request;
    private int code;

    public a_2(com.netease.nimlib.d.c.a_2 request, int code) {
        this.request = request;
        this.code = code;
    }

    public int r() {
        return code;
    }

    public boolean n() {
        return code == ResponseCode.RES_SUCCESS;
    }

    /** The header: here the response holds its code itself. */
    public a_2 j() {
        return this;
    }

    public void b(short newCode) {
        code = newCode;
    }
}
