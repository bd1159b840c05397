// Stand-in for the NetEase NIM SDK's warning log (k.b.b.a).
package com.netease.nimlib.k.b.b;

import android.util.Log;

public class a_2 {
    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
