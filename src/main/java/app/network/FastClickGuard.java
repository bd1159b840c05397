/*
 * Rejects repeated clicks: a click counts as too fast only when it has the same id as the last
 * accepted click and arrives within the interval. The state is shared statically across all
 * callers.
 */
package app.network;

import android.util.Log;

public class FastClickGuard {
    public static long lastClickTime = 0;
    public static long minIntervalMillis = 1000L;
    public static int lastClickId = -1;

    public static boolean isFastClick() {
        return isFastClickWithin(-1, minIntervalMillis);
    }

    public static boolean isFastClickWithin(int clickId, long minInterval) {
        long currentTime = System.currentTimeMillis();
        long lastTime = lastClickTime;

        // Only accepted clicks update the stored time and id, so a burst is measured from its
        // first click; a different id always passes.
        if (lastClickId == clickId && lastTime > 0 && (currentTime - lastTime) < minInterval) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        } else {
            lastClickTime = currentTime;
            lastClickId = clickId;
            return false;
        }
    }
}
