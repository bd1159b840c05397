// Stand-in for the NetEase NIM SDK's request option (d.f.b): c is the one searchTeam passes; carried with the request.
package com.netease.nimlib.d.f;

public final class b_2 {
    public static final b_2 c = new b_2();
}
