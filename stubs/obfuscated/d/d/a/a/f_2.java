// Stands for com.blankj.utilcode.util.KeyboardUtils.
package d.d.a.a;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

public final class f_2 {

    public static void a(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
