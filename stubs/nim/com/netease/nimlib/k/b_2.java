// Stand-in for the NetEase NIM SDK's log (k.b).
package com.netease.nimlib.k;

import android.util.Log;

public class b_2 {
    public static void s(String message) {
        Log.i("NIM", message);
    }
}
