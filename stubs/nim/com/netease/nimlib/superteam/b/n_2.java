// Stand-in for the NetEase NIM SDK's super-team revoke request (superteam.b.n): revoker null for an own message.
package com.netease.nimlib.superteam.b;

import com.netease.nimlib.p.a_2;

public class n_2 extends com.netease.nimlib.d.c.a_2 {
    public final a_2 message;
    public final String revoker;
    public final String postscript;
    public final String extension;

    public n_2(a_2 message, String revoker, String postscript, String extension) {
        this.message = message;
        this.revoker = revoker;
        this.postscript = postscript;
        this.extension = extension;
    }

    public n_2(a_2 message, String postscript, String extension) {
        this(message, null, postscript, extension);
    }
}
