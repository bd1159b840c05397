// Stand-in for PictureSelector 2.x (LuckSiege): com.luck.picture.lib.tools.DoubleUtils, tells a second tap within
// 800 ms of the last one (on the monotonic clock, which Robolectric's tests can advance).
package com.luck.picture.lib.tools;

import android.os.SystemClock;

public class DoubleUtils {

    private static final long TIME = 800;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && time >= lastClickTime && time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
