// Stand-in for the NetEase NIM UIKit's pinyin table for contact search; the app searches no contacts, so there is no table.
package com.netease.nim.uikit.business.contact.core.query;

import android.content.Context;

public class PinYin {
    private static boolean ready;

    public static void init(Context context) {
        ready = context != null;
    }

    public static boolean validate() {
        return ready;
    }
}
