// Stand-in for the NetEase NIM SDK's team notify bits (q.a): a sets or clears "mute", b "managers only".
package com.netease.nimlib.q;

public class a_2 {
    public static long a(long bits, boolean mute) {
        return mute ? bits | 1 : bits & ~1L;
    }

    public static long b(long bits, boolean managersOnly) {
        return managersOnly ? bits | 2 : bits & ~2L;
    }
}
