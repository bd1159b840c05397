// Stand-in for Udesk's cn.udesk.StatusBarUtils (the Udesk SDK is not served by any registry): colours the status bar.
package cn.udesk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {

    /** Sets the status bar to color darkened by statusBarAlpha (0 = the colour itself, 255 = black). */
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            float keep = 1 - statusBarAlpha / 255f;
            window.setStatusBarColor(Color.argb(255, (int) (Color.red(color) * keep + 0.5),
                    (int) (Color.green(color) * keep + 0.5), (int) (Color.blue(color) * keep + 0.5)));
        }
    }
}
