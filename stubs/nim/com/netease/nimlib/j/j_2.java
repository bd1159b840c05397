// Stand-in for the NetEase NIM SDK's per-call transaction (j.j): gathers code and result, completes once, and is the call's future.
package com.netease.nimlib.j;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

public class j_2 implements AbortableFuture {
    private int code = ResponseCode.RES_SUCCESS;
    private Object result;
    private boolean done;
    private RequestCallback callback;

    public synchronized j_2 a(int code) {
        this.code = code;
        return this;
    }

    public synchronized j_2 a(Object result) {
        this.result = result;
        return this;
    }

    /** A success result. */
    public synchronized j_2 b(Object result) {
        return a(ResponseCode.RES_SUCCESS).a(result);
    }

    /** Completes the call once; the answer goes to the callback now or when it is set. */
    public void b() {
        RequestCallback c;
        synchronized (this) {
            if (done) return;
            done = true;
            c = callback;
        }
        if (c != null) deliver(c);
    }

    @Override
    public void setCallback(RequestCallback c) {
        boolean now;
        synchronized (this) {
            callback = c;
            now = done;
        }
        if (now && c != null) deliver(c);
    }

    private void deliver(RequestCallback c) {
        if (code == ResponseCode.RES_SUCCESS) c.onSuccess(result);
        else c.onFailed(code);
    }
}
