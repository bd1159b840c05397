// Stand-in for the NetEase NIM SDK's message-send pipeline (p.f): stores the message, then sends it where its session lives on the server.
package com.netease.nimlib.p;

import com.netease.nimlib.d.e_2;
import com.netease.nimlib.j.j_2;

public class f_2 {
    /** Builds the server request for a message whose session lives on the server (super teams). */
    public interface Hook {
        com.netease.nimlib.d.c.a_2 a(a_2 message);
    }

    /** Without a hook the message belongs to a conversation of this process (P2P) and is delivered at once. */
    public static void a(a_2 message, boolean resend, j_2 t, Hook hook) {
        MessageStore.get().save(message);
        if (hook == null) {
            t.b();
            return;
        }
        com.netease.nimlib.d.c.a_2 request = hook.a(message);
        request.a(t);
        e_2.a().a(request);
    }
}
