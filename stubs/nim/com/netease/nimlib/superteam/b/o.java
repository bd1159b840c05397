// Stand-in for the NetEase NIM SDK's super-team send hook (superteam.b.o): a super-team message goes to the server.
package com.netease.nimlib.superteam.b;

import com.netease.nimlib.p.a_2;
import com.netease.nimlib.p.f_2;

public class o implements f_2.Hook {
    @Override
    public com.netease.nimlib.d.c.a_2 a(a_2 message) {
        return new Send(message);
    }

    public static class Send extends com.netease.nimlib.d.c.a_2 {
        public final a_2 message;

        Send(a_2 message) {
            this.message = message;
        }
    }
}
